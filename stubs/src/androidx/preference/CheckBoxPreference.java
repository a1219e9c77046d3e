package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for AndroidX's CheckBoxPreference.
 */
public class CheckBoxPreference extends Preference {
    /**
     * Holds no checked state and draws no box, unlike AndroidX.
     */
    public CheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
