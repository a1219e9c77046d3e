/*
 * Unlike AndroidX, commit and popBackStack act at once rather than being scheduled, and fragments
 * never get onStart or onStop.
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's FragmentManagerImpl: runs transactions at once, keeps the
 * back stack and passes the activity's resume and pause on to the fragments it shows. Its state is
 * the class of each fragment, the back stack and what each container shows; a restored fragment
 * is a new instance that gets its view when the activity starts.
 */
public final class FragmentManagerImpl extends FragmentManager {
    private final FragmentActivity host;
    private final SparseArray<Fragment> shown = new SparseArray<>();
    private final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    private boolean resumed;

    FragmentManagerImpl(FragmentActivity host) {
        this.host = host;
    }

    @Override
    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    @Override
    public Fragment findFragmentById(int containerViewId) {
        return shown.get(containerViewId);
    }

    @Override
    public void popBackStack() {
        if (backStack.isEmpty()) {
            return;
        }
        FragmentTransaction transaction = backStack.remove(backStack.size() - 1);
        ViewGroup container = host.findViewById(transaction.containerViewId);
        remove(container, transaction.fragment, true);
        if (transaction.replaced != null) {
            add(container, transaction.containerViewId, transaction.replaced);
        }
    }

    void run(FragmentTransaction transaction) {
        ViewGroup container = host.findViewById(transaction.containerViewId);
        Fragment old = shown.get(transaction.containerViewId);
        TransitionSet transitions = new TransitionSet();
        if (old != null && old.exitTransition != null) {
            transitions.addTransition((Transition) old.exitTransition);
        }
        if (transaction.fragment.enterTransition != null) {
            transitions.addTransition((Transition) transaction.fragment.enterTransition);
        }
        if (transitions.getTransitionCount() > 0) {
            TransitionManager.beginDelayedTransition(container, transitions);
        }
        transaction.replaced = old;
        if (old != null) {
            // A fragment that the back stack can bring back keeps its state; its view goes.
            remove(container, old, !transaction.onBackStack);
        }
        add(container, transaction.containerViewId, transaction.fragment);
        if (transaction.onBackStack) {
            backStack.add(transaction);
        }
    }

    private void add(ViewGroup container, int containerViewId, Fragment fragment) {
        if (fragment.mFragmentManager == null) {
            fragment.host = host;
            fragment.mFragmentManager = this;
            // A fragment made again after a restore is created with null state here, where
            // AndroidX passes its saved instance state.
            fragment.onCreate(null);
        }
        shown.put(containerViewId, fragment);
        // The view is also always made with a null saved state here, so a restored view gets back
        // none of what it saved.
        fragment.mView = fragment.onCreateView(LayoutInflater.from(host), container, null);
        if (fragment.mView != null) {
            container.addView(fragment.mView);
            fragment.onViewCreated(fragment.mView, null);
        }
        if (resumed) {
            fragment.onResume();
        }
    }

    private void remove(ViewGroup container, Fragment fragment, boolean destroy) {
        if (resumed) {
            fragment.onPause();
        }
        if (fragment.mView != null) {
            container.removeView(fragment.mView);
            fragment.onDestroyView();
            fragment.mView = null;
        }
        if (shown.get(container.getId()) == fragment) {
            shown.remove(container.getId());
        }
        if (destroy) {
            fragment.onDestroy();
            fragment.host = null;
            fragment.mFragmentManager = null;
        }
    }

    Bundle save() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        int[] entries = new int[backStack.size() * 3];
        for (int index = 0; index < backStack.size(); index++) {
            FragmentTransaction transaction = backStack.get(index);
            entries[index * 3] = transaction.containerViewId;
            entries[index * 3 + 1] = indexOf(fragments, transaction.fragment);
            entries[index * 3 + 2] = indexOf(fragments, transaction.replaced);
        }
        int[] containers = new int[shown.size() * 2];
        for (int index = 0; index < shown.size(); index++) {
            containers[index * 2] = shown.keyAt(index);
            containers[index * 2 + 1] = indexOf(fragments, shown.valueAt(index));
        }
        ArrayList<String> classes = new ArrayList<>();
        for (Fragment fragment : fragments) {
            // Only the class name is saved; AndroidX also saves each fragment's arguments and its
            // own saved state.
            classes.add(fragment.getClass().getName());
        }
        Bundle state = new Bundle();
        state.putStringArrayList("classes", classes);
        state.putIntArray("backStack", entries);
        state.putIntArray("shown", containers);
        return state;
    }

    private static int indexOf(ArrayList<Fragment> fragments, Fragment fragment) {
        if (fragment == null) {
            return -1;
        }
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
        }
        return fragments.indexOf(fragment);
    }

    void restore(Bundle state) {
        ArrayList<String> classes = state.getStringArrayList("classes");
        Fragment[] fragments = new Fragment[classes.size()];
        try {
            for (int index = 0; index < fragments.length; index++) {
                // Arguments given before the state was saved are not put back here, unlike
                // AndroidX.
                fragments[index] = (Fragment) Class.forName(classes.get(index)).getDeclaredConstructor().newInstance();
            }
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(exception);
        }
        int[] entries = state.getIntArray("backStack");
        for (int index = 0; index < entries.length; index += 3) {
            FragmentTransaction transaction = new BackStackRecord(this);
            transaction.containerViewId = entries[index];
            transaction.fragment = fragments[entries[index + 1]];
            transaction.replaced = entries[index + 2] < 0 ? null : fragments[entries[index + 2]];
            transaction.onBackStack = true;
            backStack.add(transaction);
        }
        int[] containers = state.getIntArray("shown");
        for (int index = 0; index < containers.length; index += 2) {
            shown.put(containers[index], fragments[containers[index + 1]]);
        }
    }

    /** Gives each restored fragment that is shown its view. */
    void start() {
        for (int index = 0; index < shown.size(); index++) {
            if (shown.valueAt(index).mView == null) {
                add(host.findViewById(shown.keyAt(index)), shown.keyAt(index), shown.valueAt(index));
            }
        }
    }

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        for (int index = 0; index < shown.size(); index++) {
            if (resumed) {
                shown.valueAt(index).onResume();
            } else {
                shown.valueAt(index).onPause();
            }
        }
    }
}
