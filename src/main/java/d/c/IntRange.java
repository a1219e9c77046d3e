/*
 * Represents an ascending inclusive int interval by reusing IntProgression with step 1. It adds
 * emptiness, equality, hashing and printing, and treats every empty interval as the same value.
 */
package d.c;

import kotlin.ranges.IntProgression;

/**
 * Inclusive range of ints from {@code first} to {@code last} with step 1.
 */
public final class IntRange extends IntProgression implements ClosedRange<Integer> {
    public static final IntRange e = null;

    /** An empty range. */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public static final IntRange getEmpty() {
        return EMPTY;
    }

    @Override
    public boolean equals(Object other) {
        // All empty ranges are equal whatever their bounds, e.g. 1..0 equals 5..3.
        return other instanceof IntRange && (this.isEmpty() && ((IntRange)other).isEmpty() || this.getFirst() == ((IntRange)other).getFirst() && this.getLast() == ((IntRange)other).getLast());
    }

    @Override
    public int hashCode() {
        // Empty ranges share hash -1 to agree with equals; otherwise 2..5 gives 31 * 2 + 5 = 67.
        return this.isEmpty() ? -1 : 31 * this.getFirst() + this.getLast();
    }

    @Override
    public boolean isEmpty() {
        // A single-value range such as 3..3 is not empty, because only first > last counts as
        // empty.
        return this.getFirst() > this.getLast();
    }

    @Override
    public String toString() {
        // An empty range still prints its raw bounds, such as 1..0.
        return this.getFirst() + ".." + this.getLast();
    }

    public IntRange(int first, int last) {
        // Step 1 fixes the direction as ascending, so a range whose last is below its first yields
        // no values instead of counting down.
        super(first, last, 1);
    }

}
