package androidx.preference;

import android.app.AlertDialog;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for AndroidX's PreferenceFragmentCompat: lists the preferences of the
 * screen that its subclass loads, and shows a list preference's choices in a single-choice dialog.
 */
public abstract class PreferenceFragmentCompat extends Fragment
        implements PreferenceManager.OnPreferenceTreeClickListener, PreferenceManager.OnDisplayPreferenceDialogListener {
    public PreferenceManager mPreferenceManager;
    public RecyclerView mList;
    /** Whether the list shows the preferences. */
    public boolean mHavePrefs;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Gives the list the focus. */
    public final Runnable mRequestFocus = () -> mList.requestFocus();

    /** The subclass loads its preferences here. */
    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    /** Adds the preferences of an XML resource: a PreferenceScreen of ListPreference elements. */
    public void addPreferencesFromResource(int resId) {
        try (XmlResourceParser parser = getActivity().getResources().getXml(resId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().endsWith("PreferenceScreen")) {
                    mPreferenceManager.mPreferenceScreen = new PreferenceScreen(getActivity(), attrs);
                } else {
                    // Every element that is not a screen becomes a ListPreference here, whatever
                    // its tag, so a CheckBoxPreference or a category element also needs entries
                    // and entryValues; AndroidX inflates the class the tag names.
                    Preference preference = new ListPreference(getActivity(), attrs);
                    preference.manager = mPreferenceManager;
                    mPreferenceManager.mPreferenceScreen.preferences.add(preference);
                }
            }
        } catch (Exception exception) {
            throw new IllegalArgumentException("Cannot read preferences " + resId, exception);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferenceManager = new PreferenceManager();
        onCreatePreferences(savedInstanceState, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mList = new RecyclerView(inflater.getContext(), null);
        return mList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (mPreferenceManager.mPreferenceScreen != null) {
            mList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public int getItemCount() {
                    return mPreferenceManager.mPreferenceScreen.preferences.size();
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ((ViewGroup) holder.itemView).addView(mPreferenceManager.mPreferenceScreen.preferences.get(position).view());
                }
            });
            mHavePrefs = true;
        }
        mHandler.post(mRequestFocus);
    }

    /** The list of preferences. */
    public RecyclerView getListView() {
        return mList;
    }

    /** The preferences are no longer bound to the list. */
    public void onUnbindPreferences() {
    }

    /** Shows the choices of a list preference; the chosen value is stored under its key. */
    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        final ListPreference list = (ListPreference) preference;
        new AlertDialog.Builder(getActivity())
                .setTitle(list.title)
                .setSingleChoiceItems(list.getEntries(), list.findIndexOfValue(list.getSharedPreferences().getString(list.key, null)), (dialog, which) -> {
                    // The value is written straight to the shared preferences, so no change
                    // listener is called and the summary is not updated, unlike AndroidX's list
                    // dialog, which sets it through the preference.
                    list.getSharedPreferences().edit().putString(list.key, list.entryValues[which].toString()).apply();
                    dialog.dismiss();
                })
                .show();
    }
}
