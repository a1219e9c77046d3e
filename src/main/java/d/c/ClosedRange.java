/*
 * Minimal contract for ranges bounded at both ends that exposes only an emptiness test.
 */
package d.c;

/**
 * A closed range of comparable values.
 */
public interface ClosedRange<T extends Comparable<T>> {
    boolean isEmpty();
}
