package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for AppCompat's AppCompatActivity: a fragment activity whose toolbar
 * serves as its action bar.
 */
public class AppCompatActivity extends FragmentActivity {
    /** Makes the toolbar the action bar; the theme must have none. */
    public void setSupportActionBar(Toolbar toolbar) {
        // No AppCompat action bar is created here.
        setActionBar(toolbar);
    }
}
