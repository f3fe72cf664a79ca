// Stands in for androidx.fragment.app.DialogFragment (obfuscated y0.l_2), with the Fragment hooks of y0.q_2's build (L = onAttach, M = onCreate, N = onCreateView, P = onDestroyView, Q = onDetach, W = onStart, Y = onViewCreated, p0 = onCreateDialog).
package y0;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import fragment.BaseDialog;
import androidx.appcompat.app.AppCompatActivity;

public class l_2 extends BaseDialog {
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

    public Dialog p0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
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
    public void onStart() {
        sync();
        W();
    }

    public void W() {
        super.onStart();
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

    public String B(int resId) {
        return getString(resId);
    }

    public void i0(boolean retain) {
        setRetainInstance(retain);
    }

    public void n0() {
        dismiss();
    }

    public void o0(boolean allowStateLoss, boolean fromOnDismiss) {
        applyResult(allowStateLoss, fromOnDismiss);
    }

    // setStyle(STYLE_NORMAL, theme); the obfuscated build dropped the constant style argument.
    public void r0(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }

    // getActivity(); the hosts of this build are AppCompatActivity screens.
    public AppCompatActivity t() {
        return (AppCompatActivity) getActivity();
    }

    public FragmentManager u() {
        return getChildFragmentManager();
    }

    public Context v() {
        return getContext();
    }

    public LayoutInflater w() {
        return getLayoutInflater();
    }

    // dismissInternal and show under the names the other build's PreviewActivity uses on its
    // unlock dialog.
    public void K0(boolean allowStateLoss, boolean fromOnDismiss) {
        applyResult(allowStateLoss, fromOnDismiss);
    }

    public void P0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    // setArguments and show under the names the custom workout adapter uses.
    public void setArgs(Bundle args) {
        setArguments(args);
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
