package b.l.a;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX's Fragment (compiled name): a part of a screen with its own view, shown by
 * a {@link w} in a container of its {@link j}. androidx.fragment.app.Fragment extends it.
 */
public class h {
    /** Set by each lifecycle method, as the library checks that subclasses call through. */
    public boolean F_2;
    /** The fragment's view while it has one. */
    public View H;
    /** The manager that holds the fragment while it is added. */
    public o s;
    j host;
    Object enterTransition;
    Object exitTransition;

    /** The hosting activity, or null when the fragment is not attached. */
    public final j g() {
        return host;
    }

    /** A string resource. */
    public final String a(int resId) {
        return host.getString(resId);
    }

    public void onCreate(Bundle savedInstanceState) {
        F_2 = true;
    }

    /** Makes the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called once the view from a(LayoutInflater, ViewGroup, Bundle) exists. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** Resume. */
    public void E() {
        F_2 = true;
    }

    /** Pause. */
    public void F() {
        F_2 = true;
    }

    /** The view is being removed. */
    public void B() {
        F_2 = true;
    }

    public void onDestroy() {
        F_2 = true;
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
