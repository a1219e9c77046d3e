package app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calraro.R;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.util.HashMap;

import app.ViewIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the downloaded {@code temp.pdf} from the app's files directory.
 */
public final class PdfViewerFragment extends Fragment {
    /**
     * Holds views found by id, keyed by id. It is created on first use and emptied in onDestroyView().
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        mCalled = true;
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // A null inflater fails right here with a NullPointerException.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_android_pdf_library, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        // With no activity, the file resolves against the working directory rather than the files
        // directory.
        File file = new File(activity == null ? null : activity.getFilesDir(), "temp.pdf");
        // When the file is missing, nothing is loaded and the layout stays empty.
        if (file.exists()) {
            int pdfViewId = ViewIds.pdfView;
            if (viewCache == null) {
                viewCache = new HashMap<>();
            }
            // Look the view up once and cache it by id
            View cached = (View) viewCache.get(pdfViewId);
            if (cached == null) {
                View root = mView;
                // With no root view, nothing is cached and the null check below throws.
                if (root == null) {
                    cached = null;
                } else {
                    cached = root.findViewById(pdfViewId);
                    viewCache.put(pdfViewId, cached);
                }
            }
            // A null entry read from the cache counts as a miss, so the lookup repeats.
            PDFView pdfView = (PDFView) cached;
            if (pdfView == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            final PDFView.Configurator configurator = pdfView.fromFile(file);
            configurator.f = true;
            configurator.i = true;
            configurator.load();
        }
    }

    public static final PdfViewerFragment newInstance() {
        return new PdfViewerFragment();
    }
}
