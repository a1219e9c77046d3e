package app.fragment;

import android.content.DialogInterface;

import b.l.a.D;
import b.l.a.j;
import b.l.a.o;
import b.l.a.w;

import com.calraro.R;

/**
 * Replaces the content frame with {@link SettingsFragment} and adds it to the back stack.
 */
public final class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final SubjectsFragment owner;

    public OpenSettingsListener(final SubjectsFragment owner) {
        this.owner = owner;
    }

    /**
     * Which button was pressed is ignored.
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        j activity = owner.g();
        o fragmentManager = activity == null ? null : activity.h();

        // A null activity or null manager skips the switch silently, so the click has no effect.
        D ft = fragmentManager == null ? null : new b.l.a.a_2((w) fragmentManager);

        if (ft != null) {
            ft.a(R.id.content_frame, new SettingsFragment());
            ft.a((String) null);
            ft.b();
        }
    }
}
