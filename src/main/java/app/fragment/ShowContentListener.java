package app.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.calraro.R;
import com.google.android.gms.tasks.OnSuccessListener;

import app.ViewIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * On success, marks the subjects fragment as loaded and, while its view exists, hides the progress
 * bar, shows the list and opens {@link PdfViewerFragment} in the content frame.
 */
public final class ShowContentListener<TResult> implements OnSuccessListener {
    public final SubjectsFragment owner;

    @Override
    public void onSuccess(Object result) {
        // The flag is set to true first, so a pending DelayedCheckRunnable finds it set and skips
        // its retry.
        SubjectsFragment.setLoading(owner, true);
        // Once the user has left the screen its view is gone, and the paper is not opened.
        if (owner.getView() == null) {
            return;
        }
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
        PdfViewerFragment viewerFragment = PdfViewerFragment.newInstance();
        FragmentActivity activity = owner.getActivity();
        FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;

        // Without a host activity, the viewer is never opened, yet the list has already been made
        // visible.
        if (fragmentManager != null) {
            FragmentManagerImpl fm = (FragmentManagerImpl) fragmentManager;
            FragmentTransaction t = new BackStackRecord(fm);
            t.replace(R.id.content_frame, viewerFragment);
            t.addToBackStack(null);
            t.commitAllowingStateLoss();
        }
    }

    public ShowContentListener(SubjectsFragment owner) {
        this.owner = owner;
    }
}
