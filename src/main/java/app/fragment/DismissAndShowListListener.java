/*
 * Dialog button listener that closes the dialog, then swaps the subjects screen from its loading
 * state back to the list.
 */
package app.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the dialog, hides the progress bar and shows the subject list.
 */
public final class DismissAndShowListListener implements DialogInterface.OnClickListener {
    public final SubjectsFragment owner;

    public DismissAndShowListListener(final SubjectsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // Each view comes from the fragment's findCachedView, and if either lookup returns null,
        // for example once the fragment's view is gone, the click fails with a
        // NullPointerException instead of skipping the change.
        ProgressBar progressBar = (ProgressBar) owner.findCachedView(ViewIds.progress_bar);

        if (progressBar == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        progressBar.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) owner.findCachedView(ViewIds.recycler_view);

        if (recyclerView == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        recyclerView.setVisibility(View.VISIBLE);
    }
}
