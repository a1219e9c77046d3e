package app.listeners;

import com.calraro.activity.HomeActivity;

/**
 * Log tag for {@code HomeActivity}.
 */
public final class HomeTags {
    /**
     * Taken from the class itself, so the tag follows a rename of HomeActivity.
     */
    public static final String TAG = HomeActivity.class.getSimpleName();
}
