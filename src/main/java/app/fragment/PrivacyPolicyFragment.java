package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.calraro.R;

import java.util.HashMap;

import app.ViewIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the privacy policy page into a WebView.
 */
public final class PrivacyPolicyFragment extends Fragment {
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
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        View webView = null;
        Intrinsics.checkNotNullParameter(view, "view");
        int webViewId = ViewIds.webView;
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // Look the view up once and cache it by id
        View cached = (View) viewCache.get(webViewId);
        // On a miss, the result is stored even when null. A stored null reads as a miss again, so
        // the lookup repeats on the next call.
        if (cached == null) {
            View root = mView;
            if (root != null) {
                webView = root.findViewById(webViewId);
                viewCache.put(webViewId, webView);
            }
        } else {
            webView = cached;
        }
        ((WebView) webView).loadUrl(getString(R.string.url_privacy_policy));
    }

    public static final PrivacyPolicyFragment newInstance() {
        return new PrivacyPolicyFragment();
    }
}
