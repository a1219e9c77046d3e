package d.e;

import java.util.Iterator;

/**
 * A sequence of values that builds a new iterator on each call.
 */
public interface a_2<T> {
    Iterator<T> iterator();
}
