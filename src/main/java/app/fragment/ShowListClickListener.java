/*
 * Click listener on the subjects screen that ends the loading state by hiding the progress bar and
 * showing the list, the same view change as the dialog listener but for a plain view.
 */
package app.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the progress bar and shows the subject list.
 */
public final class ShowListClickListener implements View.OnClickListener {
    public final SubjectsFragment owner;

    public ShowListClickListener(final SubjectsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View it) {
        ProgressBar progressBar = (ProgressBar) owner.findCachedView(ViewIds.progress_bar);
        // Either lookup returning null throws a NullPointerException, and a null progress bar
        // stops the list from being shown.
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
