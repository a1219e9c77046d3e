package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.l.a.h;
import b.l.a.j;

/**
 * Stand-in for AndroidX's Fragment under its real name: the lifecycle of {@link h} under the names
 * that Kotlin fragments override and call.
 */
public class Fragment extends h {
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
        F_2 = true;
    }

    public void onDestroyView() {
        F_2 = true;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        onViewCreated(view, savedInstanceState);
    }

    @Override
    public void E() {
        onResume();
    }

    @Override
    public void B() {
        onDestroyView();
    }

    public final j getActivity() {
        return g();
    }

    public final j requireActivity() {
        if (g() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return g();
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final View getView() {
        return H;
    }

    public final View requireView() {
        if (H == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return H;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return a(resId);
    }
}
