package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for AndroidX's Preference: a row with a title and a summary, from the android:key and
 * android:title of its XML element.
 */
public class Preference {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public final Context context;
    public final String key;
    public final CharSequence title;
    public CharSequence summary;
    public PreferenceManager manager;
    private TextView summaryView;

    public Preference(Context context, AttributeSet attrs) {
        this.context = context;
        CharSequence keyText = text(attrs, "key");
        this.key = keyText == null ? null : keyText.toString();
        this.title = text(attrs, "title");
    }

    final CharSequence text(AttributeSet attrs, String name) {
        int resId = attrs.getAttributeResourceValue(ANDROID, name, 0);
        return resId != 0 ? context.getText(resId) : attrs.getAttributeValue(ANDROID, name);
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
        if (summaryView != null) {
            summaryView.setText(summary);
        }
    }

    /** The shared preferences that hold the value. */
    public SharedPreferences getSharedPreferences() {
        // Always the default shared preferences, even when a manager is set; AndroidX takes them
        // from the preference's manager.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The preference leaves its screen. */
    public void onDetached() {
        summaryView = null;
    }

    /** The row that shows the preference. */
    public View view() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(48, 32, 48, 32);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        row.addView(titleView);
        summaryView = new TextView(context);
        summaryView.setText(summary);
        row.addView(summaryView);
        row.setOnClickListener(view -> onClick());
        return row;
    }

    /**
     * Does nothing here, and no click listener or intent runs, unlike AndroidX.
     */
    protected void onClick() {
    }
}
