package b.l.a;

/**
 * Stand-in for AndroidX's FragmentTransaction (compiled name): one replace of a container's
 * fragment, optionally on the back stack.
 */
public abstract class D {
    final w manager;
    int containerViewId;
    h fragment;
    h replaced;
    boolean onBackStack;

    D(w manager) {
        this.manager = manager;
    }

    /** Replace: the fragment takes the container's place. */
    public void a(int containerViewId, h fragment) {
        this.containerViewId = containerViewId;
        this.fragment = fragment;
    }

    /** Add to back stack: {@link o#e()} undoes this transaction. */
    public void a(String name) {
        onBackStack = true;
    }

    /** Commit. */
    public int a() {
        manager.run(this);
        return 0;
    }

    /** Commit, allowing state loss. */
    public int b() {
        return a();
    }
}
