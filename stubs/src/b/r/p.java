package b.r;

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
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for AndroidX's PreferenceFragmentCompat (compiled name): lists the preferences of the
 * screen that its subclass loads, and shows a list preference's choices in a single-choice dialog.
 */
public abstract class p extends Fragment implements w.c_2, w.a_2 {
    public w Y;
    public RecyclerView Z;
    /** Whether the list shows the preferences. */
    public boolean aa;
    public final Handler ea = new Handler(Looper.getMainLooper());
    /** Gives the list the focus. */
    public final Runnable fa = () -> Z.requestFocus();

    /** The subclass loads its preferences here. */
    public abstract void a(Bundle savedInstanceState, String rootKey);

    /** Adds the preferences of an XML resource: a PreferenceScreen of ListPreference elements. */
    public void addPreferencesFromResource(int resId) {
        try (XmlResourceParser parser = getActivity().getResources().getXml(resId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().endsWith("PreferenceScreen")) {
                    Y.i = new PreferenceScreen(getActivity(), attrs);
                } else {
                    Preference preference = new ListPreference(getActivity(), attrs);
                    preference.manager = Y;
                    Y.i.preferences.add(preference);
                }
            }
        } catch (Exception exception) {
            throw new IllegalArgumentException("Cannot read preferences " + resId, exception);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Y = new w();
        a(savedInstanceState, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Z = new RecyclerView(inflater.getContext(), null);
        return Z;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (Y.i != null) {
            Z.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public int getItemCount() {
                    return Y.i.preferences.size();
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ((ViewGroup) holder.itemView).addView(Y.i.preferences.get(position).view());
                }
            });
            aa = true;
        }
        ea.post(fa);
    }

    /** The list of preferences. */
    public RecyclerView L() {
        return Z;
    }

    /** The preferences are no longer bound to the list. */
    public void M() {
    }

    /** Shows the choices of a list preference; the chosen value is stored under its key. */
    @Override
    public void a(Preference preference) {
        final ListPreference list = (ListPreference) preference;
        new AlertDialog.Builder(getActivity())
                .setTitle(list.title)
                .setSingleChoiceItems(list.Q(), list.d(list.q().getString(list.key, null)), (dialog, which) -> {
                    list.q().edit().putString(list.key, list.entryValues[which].toString()).apply();
                    dialog.dismiss();
                })
                .show();
    }
}
