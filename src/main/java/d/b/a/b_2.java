package d.b.a;

/**
 * A function of two arguments, of types P1 and P2, that returns an R.
 */
public interface b_2<P1, P2, R> {
    Object a(Object p1, Object p2);
}
