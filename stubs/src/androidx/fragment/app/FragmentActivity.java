/*
 * Fragments here only get resume and pause; unlike AndroidX, nothing stops or destroys them when
 * the activity stops or ends.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for AndroidX's FragmentActivity: an activity that holds fragments and
 * tells them when it resumes and pauses. Like the real one, it saves its fragments with the
 * activity's state and brings them back when the activity is made anew, such as after a rotation.
 */
public class FragmentActivity extends Activity {
    private static final String FRAGMENTS = "android:support:fragments";
    private final FragmentManagerImpl fragments = new FragmentManagerImpl(this);

    /** The activity's fragment manager. */
    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            fragments.restore(savedInstanceState.getBundle(FRAGMENTS));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.start();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(FRAGMENTS, fragments.save());
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.setResumed(true);
    }

    @Override
    protected void onPause() {
        fragments.setResumed(false);
        super.onPause();
    }
}
