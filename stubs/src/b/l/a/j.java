package b.l.a;

import android.app.Activity;

/**
 * Stand-in for AndroidX's FragmentActivity (compiled name): an activity that holds fragments and
 * tells them when it resumes and pauses.
 */
public class j extends Activity {
    private final w fragments = new w(this);

    /** The activity's fragment manager. */
    public o h() {
        return fragments;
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
