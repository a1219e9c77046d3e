package androidx.fragment.app;

/**
 * Stand-in for AndroidX's FragmentManager; {@link FragmentManagerImpl} does the work.
 */
public abstract class FragmentManager {
    /** Begins a transaction. */
    public abstract FragmentTransaction beginTransaction();

    /** The fragment shown in the container with this id, or null. */
    public abstract Fragment findFragmentById(int containerViewId);

    /** Undoes the last transaction that was put on the back stack. */
    public abstract void popBackStack();
}
