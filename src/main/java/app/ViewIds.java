/*
 * Gathers the resource ids that the app's screens look up into one class, so other code can refer
 * to them without importing R. Each constant copies the matching R.id value.
 */
package app;

import com.calraro.R;

/**
 * Ids of the views that the activities, fragments and listeners look up.
 */
public final class ViewIds {
    public static final int content_frame = R.id.content_frame;
    public static final int drawer_layout = R.id.drawer_layout;
    public static final int nav_view = R.id.nav_view;
    public static final int pdfView = R.id.pdfView;
    public static final int proceedButton = R.id.proceedButton;
    public static final int progress_bar = R.id.progress_bar;
    public static final int recycler_view = R.id.recycler_view;
    public static final int toolbar = R.id.toolbar;
    public static final int webView = R.id.webView;
}
