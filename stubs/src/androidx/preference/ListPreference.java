package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for AndroidX's ListPreference: one of the android:entryValues, chosen by its label in
 * android:entries through the manager's dialog listener.
 */
public class ListPreference extends Preference {
    private final CharSequence[] entries;
    public final CharSequence[] entryValues;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both arrays must be resource references here; if one is missing, getTextArray gets id 0
        // and throws, where AndroidX leaves the entries null.
        entries = context.getResources().getTextArray(attrs.getAttributeResourceValue(ANDROID, "entries", 0));
        entryValues = context.getResources().getTextArray(attrs.getAttributeResourceValue(ANDROID, "entryValues", 0));
    }

    /** The index of the value, or -1. */
    public int findIndexOfValue(String value) {
        for (int index = 0; index < entryValues.length; index++) {
            if (entryValues[index].toString().equals(value)) {
                return index;
            }
        }
        return -1;
    }

    /** The labels. */
    public CharSequence[] getEntries() {
        return entries;
    }

    @Override
    protected void onClick() {
        if (manager != null && manager.displayDialogListener != null) {
            manager.displayDialogListener.onDisplayPreferenceDialog(this);
        }
    }
}
