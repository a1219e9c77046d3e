/*
 * Tests the settings screen reached from the drawer. Picking scheme, branch and semester must
 * store their keys and show the chosen labels as summaries. The summary listener must ignore
 * unknown values and keys, and stop updating after onPause. choose() drives the UI as a user
 * would, clicking a preference row and then an item in the list dialog it opens.
 */
package com.calraro;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.Preference;

import com.calraro.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.fragment.SettingsFragment;

import static com.calraro.TestSupport.app;
import static com.calraro.TestSupport.home;
import static com.calraro.TestSupport.tapDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * These are the same preferences the settings screen writes, as the stored-value checks below
     * require.
     */
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app());

    private SettingsFragment openSettings() {
        HomeActivity home = home(null, null, null);
        tapDrawerItem(home, 2);
        return (SettingsFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Taps the row at this index and picks the choice at that one; returns the row's summary. */
    private CharSequence choose(SettingsFragment settings, int row, int choice) {
        // Each list child is a holder whose child 0 is the clickable row; that row's child 1 is
        // the summary text.
        ViewGroup holder = (ViewGroup) settings.getListView().getChildAt(row);
        ViewGroup preferenceRow = (ViewGroup) holder.getChildAt(0);
        preferenceRow.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        // Idling lets the dialog close and the summary update before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) preferenceRow.getChildAt(1)).getText();
    }

    @Test
    public void choosingSchemeBranchAndSemesterStoresThemAndShowsTheirLabels() {
        SettingsFragment settings = openSettings();
        // There are three rows, in this order: scheme, branch, semester.
        assertEquals(3, settings.getListView().getChildCount());
        assertEquals("2019 Scheme", choose(settings, 0, 1).toString());
        assertEquals("Electronics", choose(settings, 1, 1).toString());
        assertEquals("S1 & S2", choose(settings, 2, 0).toString());
        assertEquals("2019", preferences.getString("scheme", ""));
        assertEquals("EC", preferences.getString("branch", ""));
        // The stored semester value comes from a string resource rather than literal text.
        assertEquals(app().getString(R.string.const_1_2), preferences.getString("semester", ""));
    }

    @Test
    public void summaryKeepsItsTextForAnUnknownValueAndIgnoresUnknownKeys() {
        SettingsFragment settings = openSettings();
        Preference scheme = settings.mPreferenceManager.findPreference("scheme");
        choose(settings, 0, 0);
        // A value with no matching label leaves the previous summary unchanged.
        preferences.edit().putString("scheme", "1999").commit();
        assertEquals("2015 Scheme", scheme.summary.toString());

        preferences.edit().putString("unknown", "x").commit();
        // Writing a key the screen has no preference for neither adds a preference nor fails.
        assertNull(settings.mPreferenceManager.findPreference("unknown"));

        // After onPause the summary no longer follows the preferences, so the stored 2019 is not
        // shown.
        settings.onPause();
        preferences.edit().putString("scheme", "2019").commit();
        assertEquals("2015 Scheme", scheme.summary.toString());
    }
}
