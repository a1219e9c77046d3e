/*
 * View click listener that does the same as the syllabus dialog listener without a dialog: it
 * hides the progress bar, then pops the fragment's back stack to leave the screen.
 */
package app.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import app.ViewIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the progress bar and pops the syllabus fragment's back stack.
 */
public final class HideProgressClickListener implements View.OnClickListener {
    public final SyllabusFragment owner;

    public HideProgressClickListener(final SyllabusFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View it) {
        ProgressBar progressBar = (ProgressBar) owner.findCachedView(ViewIds.progress_bar);
        // If the progress bar lookup returns null this throws, and no pop happens.
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar");
        progressBar.setVisibility(View.GONE);
        FragmentManager fm = owner.mFragmentManager;

        if (fm != null) {
            fm.popBackStack();
        }
    }
}
