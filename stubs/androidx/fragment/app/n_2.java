// Stands in for androidx.fragment.app.DialogFragment (obfuscated androidx.fragment.app.n_2), with the Fragment hooks of q_2's build: the real lifecycle methods call the obfuscated hooks.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class n_2 extends DialogFragment {
    // Mirrors of mArguments, mView, mDialog and mCalled, which the obfuscated code reads and writes directly.
    public Bundle A;
    public View b0;
    public Dialog F0;
    public boolean Z;

    private void sync() {
        A = getArguments();
        b0 = getView();
        F0 = getDialog();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        A = args;
    }

    @Override
    public void onAttach(Context context) {
        sync();
        c0(context);
    }

    public void c0(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        sync();
        d0(savedInstanceState);
    }

    public void d0(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        sync();
        F0 = M0(savedInstanceState);
        return F0;
    }

    public Dialog M0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sync();
        return e0(inflater, container, savedInstanceState);
    }

    public View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        sync();
        r0(savedInstanceState, view);
    }

    public void r0(Bundle savedInstanceState, View view) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        sync();
        p0();
    }

    public void p0() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        sync();
        g0();
        F0 = getDialog();
    }

    public void g0() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        sync();
        i0();
    }

    public void i0() {
        super.onDetach();
    }

    public FragmentActivity H() {
        return getActivity();
    }

    public Context J() {
        return getContext();
    }

    public boolean N() {
        return getRetainInstance();
    }

    public void D0(Bundle args) {
        setArguments(args);
    }

    // setArguments under the name the older screens use.
    public void k(Bundle args) {
        setArguments(args);
    }

    public void F0(boolean retain) {
        setRetainInstance(retain);
    }

    public void K0() {
        dismiss();
    }

    // dismissInternal(allowStateLoss, fromOnDismiss); the callers only dismiss from their own code.
    public void L0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public void Q0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    // setStyle(STYLE_NORMAL, theme)
    public void O0(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }
}
