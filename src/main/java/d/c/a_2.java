package d.c;

/**
 * A closed range of comparable values.
 */
public interface a_2<T extends Comparable<T>> {
    boolean isEmpty();
}
