package androidx.fragment.app;

/**
 * Stand-in for AndroidX's BackStackRecord, the transaction that a {@link FragmentManagerImpl} makes.
 */
public final class BackStackRecord extends FragmentTransaction {
    public BackStackRecord(FragmentManagerImpl manager) {
        super(manager);
    }
}
