package app.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import b.r.p;
import b.r.w;

import com.calraro.R;

import java.util.HashMap;

import d.b.b.b_2;

/**
 * Preference screen that shows each changed value as the preference's summary.
 */
public final class SettingsFragment extends p implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Holds views found by id. onDestroyView() empties it only after the rest of its teardown.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        ea.removeCallbacks(fa);
        ea.removeMessages(1);
        if (aa) {
            L().setAdapter(null);
            if (Y.i != null) Y.i.F();
            M();
        }
        Z = null;
        mCalled = true;
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public void a(final Bundle savedInstanceState, final String rootKey) {
        addPreferencesFromResource(R.xml.preferences);
    }

    /**
     * This registration is undone in onPause(), and the two must stay paired so change callbacks
     * stop after onPause().
     */
    @Override
    public void onResume() {
        mCalled = true;
        Y.a((w.c_2) this);
        Y.a((w.a_2) this);

        b_2.a(Y.i, "preferenceScreen");
        Y.i.q().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        mCalled = true;
        Y.a((w.c_2) null);
        Y.a((w.a_2) null);

        b_2.a(Y.i, "preferenceScreen");
        Y.i.q().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        if (sharedPreferences == null) {
            b_2.a("sharedPreferences");
            throw null;
        }
        if (key == null) {
            b_2.a("key");
            throw null;
        }
        // Unknown keys and checkbox preferences are skipped. Every other preference gets its
        // stored value as its summary.
        Preference pref = Y == null ? null : Y.a(key);
        if (pref != null && !(pref instanceof CheckBoxPreference)) {
            // A missing value reads as "". getString throws ClassCastException when the stored
            // value is not a String.
            String prefVal = sharedPreferences.getString(key, "");
            if (prefVal == null) {
                b_2.a();
                throw null;
            }
            prefVal = prefVal.toString();
            CharSequence summary = prefVal;
            // List preferences show the entry label instead of the stored value
            if (pref instanceof ListPreference) {
                final int prefIndex = ((ListPreference) pref).d(prefVal);
                // A negative index returns early and leaves the current summary as it was.
                if (prefIndex < 0) return;
                summary = ((ListPreference) pref).Q()[prefIndex];
            }
            pref.a(summary);
        }
    }

}
