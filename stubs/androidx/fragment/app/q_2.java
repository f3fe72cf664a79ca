// Stands in for androidx.fragment.app.Fragment (obfuscated androidx.fragment.app.q_2): the real lifecycle methods call the obfuscated hooks the screens override.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public class q_2 extends Fragment {
    // Mirrors of mArguments, mView and mCalled, which the obfuscated code reads and writes directly.
    public Bundle A;
    public View b0;
    public boolean Z;

    private void sync() {
        A = getArguments();
        b0 = getView();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        A = args;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        sync();
        b0(requestCode, resultCode, data);
    }

    public void b0(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
    public void onResume() {
        sync();
        l0();
    }

    public void l0() {
        super.onResume();
    }

    @Override
    public void onPause() {
        sync();
        n0();
    }

    public void n0() {
        super.onPause();
    }

    // Hooks that inline super.onDetach() only set Z (mCalled); the real call then follows here.
    @Override
    public void onDetach() {
        sync();
        Z = false;
        i0();
        if (Z) {
            super.onDetach();
        }
    }

    public void i0() {
        Z = true;
    }

    public FragmentActivity H() {
        return getActivity();
    }

    public FragmentManager I() {
        return getChildFragmentManager();
    }

    public Context J() {
        return getContext();
    }

    public FragmentManager L() {
        return getParentFragmentManager();
    }

    public Resources M() {
        return getResources();
    }

    public LifecycleOwner Q() {
        return getViewLifecycleOwner();
    }

    public Context z0() {
        return requireContext();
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

    public void I0(Intent intent) {
        startActivity(intent);
    }

    public String O(int resId) {
        return getString(resId);
    }
}
