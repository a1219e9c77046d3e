/*
 * Shows the privacy policy page in a WebView, loaded from the URL in the string resources, above a
 * proceed button whose clicks go to PrivacyPolicyAcceptListener. Views are found through an
 * id-keyed cache like HomeActivity's.
 */
package com.calraro.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.ViewIds;
import app.listeners.PrivacyPolicyAcceptListener;

import com.calraro.R;

import java.util.HashMap;

public final class PrivacyPolicyActivity extends AppCompatActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_privacy_policy);
        ((WebView)findCachedViewById(ViewIds.webView)).loadUrl(this.getString(R.string.url_privacy_policy));
        ((Button)findCachedViewById(ViewIds.proceedButton)).setOnClickListener(new PrivacyPolicyAcceptListener(this));
    }

    /**
     * A lookup that returns null is stored but read back as null, so it is tried again on the next
     * call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
