package b.l.a;

/**
 * Stand-in for AndroidX's FragmentManager (compiled name); {@link w} does the work.
 */
public abstract class o {
    /** Begins a transaction. */
    public abstract D a();

    /** The fragment shown in the container with this id, or null. */
    public abstract h a(int containerViewId);

    /** Undoes the last transaction that was put on the back stack. */
    public abstract void e();
}
