package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's PreferenceScreen: the preferences of a screen, in order.
 */
public final class PreferenceScreen extends Preference {
    public final ArrayList<Preference> preferences = new ArrayList<>();

    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetached() {
        for (Preference preference : preferences) {
            preference.onDetached();
        }
    }
}
