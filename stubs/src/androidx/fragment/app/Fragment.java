package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX's Fragment: a part of a screen with its own view, shown by a
 * {@link FragmentManagerImpl} in a container of its {@link FragmentActivity}.
 */
public class Fragment {
    /** Set by each lifecycle method, as the library checks that subclasses call through. */
    public boolean mCalled;
    /** The fragment's view while it has one. */
    public View mView;
    /** The manager that holds the fragment while it is added. */
    public FragmentManager mFragmentManager;
    FragmentActivity host;
    Object enterTransition;
    Object exitTransition;

    /** The hosting activity, or null when the fragment is not attached. */
    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final View getView() {
        return mView;
    }

    public final View requireView() {
        if (mView == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return mView;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        // Reads from the host directly, so a detached fragment throws NullPointerException;
        // AndroidX's goes through requireContext and throws IllegalStateException.
        return host.getString(resId);
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    /** Makes the fragment's view. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called once the view from onCreateView exists. */
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    /** The view is being removed. */
    public void onDestroyView() {
        mCalled = true;
    }

    public void onDestroy() {
        mCalled = true;
    }

    /** Runs when this fragment's view comes into its container. */
    public void setEnterTransition(Object transition) {
        enterTransition = transition;
    }

    /** Runs when this fragment's view is replaced. */
    public void setExitTransition(Object transition) {
        exitTransition = transition;
    }
}
