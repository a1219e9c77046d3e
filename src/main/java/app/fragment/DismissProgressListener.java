/*
 * Dialog button listener for the syllabus screen that clears the loading indicator, closes the
 * dialog and then leaves the screen by popping the back stack.
 */
package app.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import app.ViewIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the progress bar, dismisses the dialog and pops the syllabus fragment's back stack.
 */
public final class DismissProgressListener implements DialogInterface.OnClickListener {
    public final SyllabusFragment owner;

    public DismissProgressListener(final SyllabusFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        ProgressBar progressBar = (ProgressBar) owner.findCachedView(ViewIds.progress_bar);
        // A null progress bar lookup throws here, before the dialog is dismissed or the stack is
        // popped.
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar");
        progressBar.setVisibility(View.GONE);
        dialog.dismiss();
        FragmentManager fm = owner.mFragmentManager;

        // With no fragment manager the pop is skipped and the screen stays.
        if (fm != null) {
            fm.popBackStack();
        }
    }
}
