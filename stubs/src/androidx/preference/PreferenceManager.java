package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for AndroidX's PreferenceManager: holds a screen of preferences, stored
 * in the default shared preferences.
 */
public class PreferenceManager {
    /** Hears a tap on a preference of the screen. */
    public interface OnPreferenceTreeClickListener {
    }

    /** Shows the dialog of a preference. */
    public interface OnDisplayPreferenceDialogListener {
        void onDisplayPreferenceDialog(Preference preference);
    }

    /** The preference screen. */
    public PreferenceScreen mPreferenceScreen;
    public OnPreferenceTreeClickListener treeClickListener;
    public OnDisplayPreferenceDialogListener displayDialogListener;

    /** The default shared preferences, the file that android.preference.PreferenceManager reads. */
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The listener is stored but no preference here ever calls it; AndroidX calls it when a
     * preference is tapped.
     */
    public void setOnPreferenceTreeClickListener(OnPreferenceTreeClickListener listener) {
        treeClickListener = listener;
    }

    public void setOnDisplayPreferenceDialogListener(OnDisplayPreferenceDialogListener listener) {
        displayDialogListener = listener;
    }

    /** The preference with this key, or null. */
    public Preference findPreference(CharSequence key) {
        if (mPreferenceScreen != null) {
            for (Preference preference : mPreferenceScreen.preferences) {
                if (key.toString().equals(preference.key)) {
                    return preference;
                }
            }
        }
        return null;
    }
}
