package b.l.a;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's FragmentManagerImpl (compiled name): runs transactions at once, keeps the
 * back stack and passes the activity's resume and pause on to the fragments it shows.
 */
public final class w extends o {
    private final j host;
    private final SparseArray<h> shown = new SparseArray<>();
    private final ArrayList<D> backStack = new ArrayList<>();
    private boolean resumed;

    w(j host) {
        this.host = host;
    }

    @Override
    public D a() {
        return new a_2(this);
    }

    @Override
    public h a(int containerViewId) {
        return shown.get(containerViewId);
    }

    @Override
    public void e() {
        if (backStack.isEmpty()) {
            return;
        }
        D transaction = backStack.remove(backStack.size() - 1);
        ViewGroup container = host.findViewById(transaction.containerViewId);
        remove(container, transaction.fragment, true);
        if (transaction.replaced != null) {
            add(container, transaction.containerViewId, transaction.replaced);
        }
    }

    void run(D transaction) {
        ViewGroup container = host.findViewById(transaction.containerViewId);
        h old = shown.get(transaction.containerViewId);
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

    private void add(ViewGroup container, int containerViewId, h fragment) {
        if (fragment.s == null) {
            fragment.host = host;
            fragment.s = this;
            fragment.onCreate(null);
        }
        shown.put(containerViewId, fragment);
        fragment.H = fragment.a(LayoutInflater.from(host), container, null);
        if (fragment.H != null) {
            container.addView(fragment.H);
            fragment.a(fragment.H, null);
        }
        if (resumed) {
            fragment.E();
        }
    }

    private void remove(ViewGroup container, h fragment, boolean destroy) {
        if (resumed) {
            fragment.F();
        }
        if (fragment.H != null) {
            container.removeView(fragment.H);
            fragment.B();
            fragment.H = null;
        }
        if (shown.get(container.getId()) == fragment) {
            shown.remove(container.getId());
        }
        if (destroy) {
            fragment.onDestroy();
            fragment.host = null;
            fragment.s = null;
        }
    }

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        for (int index = 0; index < shown.size(); index++) {
            if (resumed) {
                shown.valueAt(index).E();
            } else {
                shown.valueAt(index).F();
            }
        }
    }
}
