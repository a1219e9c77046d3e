package d.f;

import c.d.a.a.d.b.p;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Finds the first of the strings in {@code a} at or after a start index and
 * returns its index paired with its length, or null if none occurs.
 */
public final class g extends d.b.b.c_2<d.c_2<? extends Integer, ? extends Integer>>
        implements d.b.a.b_2<CharSequence, Integer, d.c_2<? extends Integer, ? extends Integer>> {
    public final List a;
    public final boolean b;

    /**
     * The receiver must be a CharSequence and start a Number, or a ClassCastException follows.
     * Returns null when no string occurs at or after the start.
     */
    public Object a(Object receiver, Object start) {
        CharSequence sequence = (CharSequence) receiver;
        int startIndex = ((Number) start).intValue();
        d.c_2 result = null;
        if (sequence == null) {
            d.b.b.b_2.a("$receiver");
            throw null;
        }
        List strings = this.a;
        boolean ignoreCase = this.b;
        int minStart = 0;
        d.c_2 found;
        search: {
            // One case-sensitive string: a single indexOf-style search replaces the per-position
            // scan over every string.
            if (!ignoreCase && strings.size() == 1) {
                int size = strings.size();
                if (size == 0) {
                    throw new NoSuchElementException("List is empty.");
                }
                if (size != 1) {
                    throw new IllegalArgumentException("List has more than one element.");
                }
                String single = (String) strings.get(0);
                if (single == null) {
                    d.b.b.b_2.a("string");
                    throw null;
                }
                int index;
                if (!(sequence instanceof String)) {
                    index = i.a(sequence, single, startIndex, sequence.length(), false, false);
                } else {
                    // String.indexOf treats a negative start as 0 and returns -1 when the start is
                    // past the end.
                    index = ((String) sequence).indexOf(single, startIndex);
                }
                if (index >= 0) {
                    Integer position = index;
                    found = new d.c_2<>(position, single);
                } else {
                    found = null;
                }
            } else {
                // A negative start becomes 0. The range runs to length inclusive, so only an empty
                // string can match at the very end; a start past the length gives an empty range
                // and a null result.
                int from = startIndex >= 0 ? startIndex : minStart;
                d.c.b_2 range = new d.c.d_2(from, sequence.length());
                if (sequence instanceof String) {
                    int index = range.a;
                    int end = range.b;
                    int step = range.c_4;
                    // Step is always 1 here, so this only checks that the range is not empty.
                    if (step >= 0 ? index <= end : index >= end) {
                        while (true) {
                            Iterator iterator = strings.iterator();
                            Object element;
                            String candidate;
                            do {
                                if (!iterator.hasNext()) {
                                    element = null;
                                    break;
                                }
                                element = iterator.next();
                                candidate = (String) element;
                            } while (!p.a(candidate, 0, (String) sequence, index, candidate.length(), ignoreCase));
                            String matched = (String) element;
                            if (matched != null) {
                                Integer position = index;
                                found = new d.c_2<>(position, matched);
                                break search;
                            }
                            // Stops on reaching end before stepping, so index never goes past end.
                            if (index == end) {
                                break;
                            }
                            index += step;
                        }
                        found = null;
                    } else {
                        found = null;
                    }
                } else {
                    // Same scan for sequences that are not Strings, using i.a for each region
                    // comparison.
                    int index = range.a;
                    int end = range.b;
                    int step = range.c_4;
                    if (step >= 0 ? index <= end : index >= end) {
                        while (true) {
                            Iterator iterator = strings.iterator();
                            Object element;
                            String candidate;
                            do {
                                if (!iterator.hasNext()) {
                                    element = null;
                                    break;
                                }
                                element = iterator.next();
                                candidate = (String) element;
                            } while (!i.a(candidate, 0, sequence, index, candidate.length(), ignoreCase));
                            String matched = (String) element;
                            if (matched != null) {
                                Integer position = index;
                                found = new d.c_2<>(position, matched);
                                break search;
                            }
                            if (index == end) {
                                break;
                            }
                            index += step;
                        }
                        found = null;
                    } else {
                        found = null;
                    }
                }
            }
        }
        // At each position the first string in list order wins, and the earliest position wins
        // overall. For example, "xay" with ["ay", "a"] from 0 gives (1, 2).
        if (found != null) {
            Object position = found.a;
            Integer length = ((String) found.b).length();
            result = new d.c_2<>(position, length);
        }
        return result;
    }

    /**
     * Setting ignoreCase also turns off the single-string path.
     */
    public g(List strings, boolean ignoreCase) {
        super(2);
        this.a = strings;
        this.b = ignoreCase;
    }
}
