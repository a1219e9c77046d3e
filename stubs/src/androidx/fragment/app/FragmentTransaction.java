package androidx.fragment.app;

/**
 * Stand-in for AndroidX's FragmentTransaction: one replace of a container's fragment,
 * optionally on the back stack.
 */
public abstract class FragmentTransaction {
    final FragmentManagerImpl manager;
    int containerViewId;
    Fragment fragment;
    Fragment replaced;
    boolean onBackStack;

    FragmentTransaction(FragmentManagerImpl manager) {
        this.manager = manager;
    }

    /** Replace: the fragment takes the container's place. */
    public void replace(int containerViewId, Fragment fragment) {
        this.containerViewId = containerViewId;
        this.fragment = fragment;
    }

    /** {@link FragmentManager#popBackStack()} undoes this transaction. */
    public void addToBackStack(String name) {
        onBackStack = true;
    }

    /**
     * Runs at once and always returns 0; AndroidX schedules it and returns a back stack id or a
     * negative number.
     */
    public int commit() {
        manager.run(this);
        return 0;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }
}
