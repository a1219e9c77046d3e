/*
 * Click listener that goes back one step in the hosting activity's fragment stack, reached through
 * its owner's fragment field.
 */
package app.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Pops the back stack of the hosting activity's fragment manager.
 */
public final class PopBackStackListener implements View.OnClickListener {
    public final SyllabusFailureListener owner;

    public PopBackStackListener(final SyllabusFailureListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View it) {
        FragmentActivity activity = owner.fragment.getActivity();
        FragmentManager fragmentManager = activity == null ? null : activity.getSupportFragmentManager();
        // Without an activity there is no manager and the click is ignored; popBackStack is queued
        // rather than run at once.
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
    }
}
