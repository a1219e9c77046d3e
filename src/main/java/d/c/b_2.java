package d.c;

/**
 * Ints from {@code a} to the last element {@code b} reached by stepping {@code c_4} at a time.
 */
public class b_2 {
    public final int a;
    public final int b;
    public final int c_4;

    public b_2(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.a = start;
        // The last element is the last one that the steps reach without passing the end.
        if (step > 0) {
            this.b = start >= endInclusive ? endInclusive : endInclusive - mod(mod(endInclusive, step) - mod(start, step), step);
        } else {
            this.b = start <= endInclusive ? endInclusive : endInclusive + mod(mod(start, -step) - mod(endInclusive, -step), -step);
        }
        this.c_4 = step;
    }

    private static int mod(int value, int divisor) {
        int remainder = value % divisor;
        return remainder >= 0 ? remainder : remainder + divisor;
    }

    public static b_2 a(int start, int endInclusive, int step) {
        return new b_2(start, endInclusive, step);
    }

    public boolean isEmpty() {
        return c_4 > 0 ? a > b : a < b;
    }
}
