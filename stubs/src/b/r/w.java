package b.r;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

/**
 * Stand-in for AndroidX's PreferenceManager (compiled name): holds a screen of preferences, stored
 * in the default shared preferences.
 */
public class w {
    /** Hears a tap on a preference of the screen. */
    public interface c_2 {
    }

    /** Shows the dialog of a preference. */
    public interface a_2 {
        void a(Preference preference);
    }

    /** The preference screen. */
    public PreferenceScreen i;
    public c_2 treeClickListener;
    public a_2 displayDialogListener;

    /** The default shared preferences, the file that android.preference.PreferenceManager reads. */
    public static SharedPreferences a(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void a(c_2 listener) {
        treeClickListener = listener;
    }

    public void a(a_2 listener) {
        displayDialogListener = listener;
    }

    /** The preference with this key, or null. */
    public Preference a(CharSequence key) {
        if (i != null) {
            for (Preference preference : i.preferences) {
                if (key.toString().equals(preference.key)) {
                    return preference;
                }
            }
        }
        return null;
    }
}
