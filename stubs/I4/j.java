// Stands in for com.google.android.material.bottomsheet.BottomSheetDialogFragment (obfuscated I4.j), with the Fragment hooks of y0.q_2's build (L = onAttach, M = onCreate, N = onCreateView, P = onDestroyView, Q = onDetach, Y = onViewCreated, p0 = onCreateDialog).
package I4;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class j extends BottomSheetDialogFragment {
    // Mirrors of mArguments, mView, mDialog and mCalled, which the obfuscated code reads and writes directly.
    public Bundle z;
    public View a0;
    public Dialog C0;
    public boolean Y;

    private void sync() {
        z = getArguments();
        a0 = getView();
        C0 = getDialog();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        z = args;
    }

    @Override
    public void onAttach(Context context) {
        sync();
        L(context);
    }

    public void L(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        sync();
        M(savedInstanceState);
    }

    public void M(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        sync();
        C0 = p0(savedInstanceState);
        return C0;
    }

    // The sheet is an I4.i_2, which is what the show and state callbacks cast it to.
    public Dialog p0(Bundle savedInstanceState) {
        return new i_2(getContext(), getTheme());
    }

    // The obfuscated onCreateView lost its unused Bundle parameter.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sync();
        return N(inflater, container);
    }

    public View N(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        sync();
        Y(savedInstanceState, view);
    }

    public void Y(Bundle savedInstanceState, View view) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        sync();
        P();
        C0 = getDialog();
    }

    public void P() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        sync();
        Q();
    }

    public void Q() {
        super.onDetach();
    }

    public boolean A() {
        return getRetainInstance();
    }

    public void n0() {
        dismiss();
    }

    // setStyle(STYLE_NORMAL, theme); the obfuscated build dropped the constant style argument.
    public void r0(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }

    // getActivity(); the hosts of this build are AppCompatActivity screens.
    public androidx.appcompat.app.AppCompatActivity t() {
        return (androidx.appcompat.app.AppCompatActivity) getActivity();
    }

    public Context v() {
        return getContext();
    }

    public LayoutInflater w() {
        return getLayoutInflater();
    }
}
