/*
 * Click listener that only shows the list again through the owner's fragment; unlike the other
 * list listeners it leaves the progress bar as it is.
 */
package app.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Makes the subject list visible again.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final NoPapersFailureListener owner;

    public RetryClickListener(final NoPapersFailureListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View it) {
        RecyclerView recyclerView = (RecyclerView) owner.fragment.findCachedView(ViewIds.recycler_view);
        // A null lookup throws a NullPointerException rather than skipping.
        if (recyclerView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        recyclerView.setVisibility(View.VISIBLE);
    }
}
