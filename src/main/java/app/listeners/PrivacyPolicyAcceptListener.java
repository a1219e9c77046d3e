/*
 * Click listener for the policy screen's accept button that stores a flag in the default shared
 * preferences before moving on to the home screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.calraro.activity.HomeActivity;
import com.calraro.activity.PrivacyPolicyActivity;

/**
 * Records that the privacy policy was shown, opens {@code HomeActivity} and closes the policy
 * screen.
 */
public final class PrivacyPolicyAcceptListener implements View.OnClickListener {
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyAcceptListener(final PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View it) {
        // apply() writes to disk in the background but updates the in-memory value at once, so the
        // next activity reading these preferences already sees true.
        PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putBoolean("IS_PRIVACY_POLICY_SHOWN", true).apply();
        final Intent intent = new Intent(this.activity, HomeActivity.class);
        this.activity.startActivity(intent);
        activity.finish();
    }
}
