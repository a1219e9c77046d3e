/*
 * Covers the start-up flow. The splash waits three seconds, then opens the privacy policy on first
 * launch, or opens home once the IS_PRIVACY_POLICY_SHOWN preference is set. Without a connection
 * it shows a no-internet dialog instead. The policy screen test checks the loaded page, the stored
 * flag and the hand-off to home. Delayed work runs only when a test advances the main looper.
 */
package com.calraro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.calraro.activity.HomeActivity;
import com.calraro.activity.PrivacyPolicyActivity;
import com.calraro.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static com.calraro.TestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private String nextScreen() {
        // Throws if nothing was started; reading the started activity also removes that intent
        // from the record.
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchOpensThePolicyThreeSecondsLater() {
        SplashActivity splash = splash();
        // At 2900 ms nothing has started yet, and the extra 100 ms reaches three seconds exactly,
        // which pins the delay from both sides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(app()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(PrivacyPolicyActivity.class.getName(), nextScreen());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void acceptedPolicyLaunchOpensHome() {
        // commit() writes synchronously, so the flag is in place before the splash is built.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("IS_PRIVACY_POLICY_SHOWN", true).commit();
        splash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(HomeActivity.class.getName(), nextScreen());
    }

    @Test
    public void withoutNetworkTheDialogsOkClosesTheSplash() {
        // Cut before the splash is built, so the whole start-up runs without a connection.
        TestSupport.disconnect();
        SplashActivity splash = splash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("NO INTERNET CONNECTION", shadowOf(dialog).getTitle());
        // OK must close the splash without starting any other screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void policyPageLoadsAndProceedStoresAcceptanceAndOpensHome() throws Exception {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView page = policy.findViewById(R.id.webView);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
        // Opening the asset shows that the page's file is actually packaged; close() releases the
        // stream.
        app().getAssets().open("privacy_policy.html").close();
        policy.findViewById(R.id.proceedButton).performClick();
        // The lookup defaults to false, so a true result shows that the tap stored the flag.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("IS_PRIVACY_POLICY_SHOWN", false));
        assertEquals(HomeActivity.class.getName(), nextScreen());
        assertTrue(policy.isFinishing());
    }
}
