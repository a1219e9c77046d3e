/*
 * Settings screen built from the preferences XML resource that keeps each changed preference's
 * summary in step with its stored value. While resumed it listens to the screen's shared
 * preferences, and each change rewrites the matching summary, using the entry label for list
 * preferences and skipping check boxes. Its lifecycle overrides do the teardown and listener setup
 * in place of calling super, and set mCalled themselves.
 */
package app.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.calraro.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Preference screen that shows each changed value as the preference's summary.
 */
public final class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Holds views found by id. onDestroyView() empties it only after the rest of its teardown.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        // Pending callbacks on the handler are dropped first so none runs against the list after
        // it is released.
        mHandler.removeCallbacks(mRequestFocus);
        mHandler.removeMessages(1);
        if (mHavePrefs) {
            getListView().setAdapter(null);
            if (mPreferenceManager.mPreferenceScreen != null) mPreferenceManager.mPreferenceScreen.onDetached();
            onUnbindPreferences();
        }
        mList = null;
        mCalled = true;
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
        addPreferencesFromResource(R.xml.preferences);
    }

    /**
     * This registration is undone in onPause(), and the two must stay paired so change callbacks
     * stop after onPause().
     */
    @Override
    public void onResume() {
        // Super isn't called, so the flag that the fragment manager checks after each lifecycle
        // callback is set here.
        mCalled = true;
        mPreferenceManager.setOnPreferenceTreeClickListener(this);
        mPreferenceManager.setOnDisplayPreferenceDialogListener(this);

        Intrinsics.checkNotNullExpressionValue(mPreferenceManager.mPreferenceScreen, "preferenceScreen");
        mPreferenceManager.mPreferenceScreen.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        mCalled = true;
        mPreferenceManager.setOnPreferenceTreeClickListener(null);
        mPreferenceManager.setOnDisplayPreferenceDialogListener(null);

        Intrinsics.checkNotNullExpressionValue(mPreferenceManager.mPreferenceScreen, "preferenceScreen");
        mPreferenceManager.mPreferenceScreen.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "key");
        Preference pref = mPreferenceManager == null ? null : mPreferenceManager.findPreference(key);
        // Check boxes are skipped because getString on a stored boolean throws ClassCastException.
        if (pref != null && !(pref instanceof CheckBoxPreference)) {
            // A key with no stored string yields "" here, which becomes an empty summary for a
            // non-list preference.
            String prefVal = sharedPreferences.getString(key, "");
            if (prefVal == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            prefVal = prefVal.toString();
            CharSequence summary = prefVal;
            // List preferences show the entry label instead of the stored value
            if (pref instanceof ListPreference) {
                final int prefIndex = ((ListPreference) pref).findIndexOfValue(prefVal);
                // Example: values {"d","w"} with entries {"Daily","Weekly"} and a stored "w" give
                // index 1 and the summary "Weekly"; a value not in the list gives -1 and leaves
                // the summary unchanged.
                if (prefIndex < 0) return;
                summary = ((ListPreference) pref).getEntries()[prefIndex];
            }
            pref.setSummary(summary);
        }
    }

}
