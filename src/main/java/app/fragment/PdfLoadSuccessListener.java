package app.fragment;

import android.view.View;
import android.widget.ProgressBar;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;

import app.ViewIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * On success, marks the syllabus fragment as loaded and, while its view exists, hides the progress
 * bar and shows the downloaded file in the PDF view.
 */
public final class PdfLoadSuccessListener<TResult> implements OnSuccessListener {
    public final SyllabusFragment owner;
    /**
     * The file given at construction is the one that gets displayed.
     */
    public final File file;

    public PdfLoadSuccessListener(final SyllabusFragment owner, final File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void onSuccess(Object result) {
        // The flag is set before any view work, so a pending PdfCheckRunnable skips its timeout
        // even when the user has left the screen and its view is gone.
        SyllabusFragment.setLoading(owner, true);
        if (owner.getView() == null) {
            return;
        }
        ProgressBar progressBar = (ProgressBar) owner.findCachedView(ViewIds.progress_bar);

        Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar");
        progressBar.setVisibility(View.GONE);

        PDFView pdfView = (PDFView) owner.findCachedView(ViewIds.pdfView);
        final PDFView.Configurator configurator = pdfView.fromFile(file);
        configurator.b(true);
        configurator.a(true);
        configurator.load();
    }
}
