package b.l.a;

/**
 * Stand-in for AndroidX's BackStackRecord (compiled name), the transaction that a {@link w} makes.
 */
public final class a_2 extends D {
    public a_2(w manager) {
        super(manager);
    }
}
