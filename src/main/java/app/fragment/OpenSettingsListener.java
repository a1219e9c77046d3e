/*
 * Dialog button listener on the subjects screen that opens the settings screen through the hosting
 * activity's fragment manager.
 */
package app.fragment;

import android.content.DialogInterface;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentTransaction;

import com.calraro.R;

/**
 * Replaces the content frame with {@link SettingsFragment} and adds it to the back stack.
 */
public final class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final SubjectsFragment owner;

    public OpenSettingsListener(final SubjectsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        FragmentActivity activity = owner.getActivity();
        FragmentManager fragmentManager = activity == null ? null : activity.getSupportFragmentManager();

        // The cast requires the manager to be a FragmentManagerImpl; with no activity the chain
        // yields null and the click does nothing.
        FragmentTransaction ft = fragmentManager == null ? null : new BackStackRecord((FragmentManagerImpl) fragmentManager);

        if (ft != null) {
            ft.replace(R.id.content_frame, new SettingsFragment());
            ft.addToBackStack(null);
            // Commits even after the activity has saved its state, though the change may then be
            // lost on restore.
            ft.commitAllowingStateLoss();
        }
    }
}
