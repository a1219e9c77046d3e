package b.b.a;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for AppCompat's AppCompatActivity (compiled name): a fragment activity whose toolbar
 * serves as its action bar.
 */
public class k extends FragmentActivity {
    /** Makes the toolbar the action bar; the theme must have none. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
