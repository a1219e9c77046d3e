package d.c;

/**
 * Inclusive range of ints from {@code a} to {@code b} with step 1.
 */
public final class d_2 extends b_2 implements a_2<Integer> {
    public static final d_2 e = null;

    /** An empty range. */
    public static final d_2 d = new d_2(1, 0);

    public static final d_2 c() {
        return d;
    }

    @Override
    public boolean equals(Object other) {
        // All empty ranges are equal whatever their bounds, e.g. 1..0 equals 5..3.
        return other instanceof d_2 && (this.isEmpty() && ((d_2)other).isEmpty() || this.a == ((d_2)other).a && this.b == ((d_2)other).b);
    }

    @Override
    public int hashCode() {
        // Empty ranges share hash -1 to agree with equals; otherwise 2..5 gives 31 * 2 + 5 = 67.
        return this.isEmpty() ? -1 : 31 * this.a + this.b;
    }

    @Override
    public boolean isEmpty() {
        return this.a > this.b;
    }

    @Override
    public String toString() {
        // An empty range still prints its raw bounds, such as 1..0.
        return this.a + ".." + this.b;
    }

    public d_2(int first, int last) {
        super(first, last, 1);
    }

}
