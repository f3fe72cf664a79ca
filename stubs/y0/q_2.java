// Stands in for androidx.fragment.app.Fragment (obfuscated y0.q_2): the real lifecycle methods call the obfuscated hooks (M = onCreate, N = onCreateView, Y = onViewCreated) the screens override.
package y0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

public class q_2 extends Fragment {
    // Mirror of mArguments, which the obfuscated code reads directly.
    public Bundle z;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        z = args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        z = getArguments();
        M(savedInstanceState);
    }

    public void M(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // The obfuscated onCreateView lost its unused Bundle parameter.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return N(inflater, container);
    }

    public View N(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Y(savedInstanceState, view);
    }

    public void Y(Bundle savedInstanceState, View view) {
        super.onViewCreated(view, savedInstanceState);
    }

    // getActivity(); the hosts of this build are AppCompatActivity screens.
    public AppCompatActivity t() {
        return (AppCompatActivity) getActivity();
    }

    public Context v() {
        return getContext();
    }

    public LayoutInflater w() {
        return getLayoutInflater();
    }

    public Context c0() {
        return requireContext();
    }

    public void l0(Intent intent) {
        startActivity(intent);
    }
}
