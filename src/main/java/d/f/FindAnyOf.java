/*
 * Given a sequence and a start index, finds the earliest position where any of the stored strings
 * occurs, and reports that position with the matched string's length. Its result has the (index,
 * length) shape that DelimitedRangesSequence expects from its match function. A single
 * case-sensitive string takes a direct index search. Otherwise every position from the start up to
 * the length is tried, testing the strings in list order at each position. Strings are compared
 * with StringsKt.regionMatches for String input and with CharSequences.regionMatchesImpl for other
 * sequences.
 */
package d.f;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntProgression;
import kotlin.text.StringsKt;

/**
 * Finds the first of the strings in {@code strings} at or after a start index and
 * returns its index paired with its length, or null if none occurs.
 */
public final class FindAnyOf extends Lambda<Object>
        implements Function2<Object, Object, Object> {
    /**
     * The list is read on every call and each element is cast to String when used, so a non-String
     * element throws ClassCastException.
     */
    public final List strings;
    public final boolean ignoreCase;

    /**
     * The receiver must be a CharSequence and start a Number, or a ClassCastException follows.
     * Returns null when no string occurs at or after the start.
     */
    public Object invoke(Object receiver, Object start) {
        CharSequence sequence = (CharSequence) receiver;
        // Any Number is accepted; intValue truncates, so 2.9 becomes 2.
        int startIndex = ((Number) start).intValue();
        Pair result = null;
        // The cast above lets null through, so this check is what rejects a null receiver.
        Intrinsics.checkNotNullParameter(sequence, "$receiver");
        List strings = this.strings;
        boolean ignoreCase = this.ignoreCase;
        // Lower bound used when a negative start is clamped in the multi-string path.
        int minStart = 0;
        Pair found;
        // Labelled so that a match found inside either scanning loop can jump straight to the
        // result step with found set.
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
                Intrinsics.checkNotNullParameter(single, "string");
                int index;
                if (!(sequence instanceof String)) {
                    // Searches forward with case kept from startIndex to the length. For example,
                    // "a,b" searched for "," from 0 gives 1.
                    index = CharSequences.indexOf(sequence, single, startIndex, sequence.length(), false, false);
                } else {
                    // String.indexOf treats a negative start as 0 and returns -1 when the start is
                    // past the end.
                    index = ((String) sequence).indexOf(single, startIndex);
                }
                if (index >= 0) {
                    Integer position = index;
                    // The matched string is kept, not its length, so both paths produce the same
                    // pair shape for the step after the block.
                    found = new Pair<>(position, single);
                } else {
                    found = null;
                }
            } else {
                // A negative start becomes 0. The range runs to length inclusive, so only an empty
                // string can match at the very end; a start past the length gives an empty range
                // and a null result.
                int from = startIndex >= 0 ? startIndex : minStart;
                IntProgression range = new d.c.IntRange(from, sequence.length());
                if (sequence instanceof String) {
                    int index = range.getFirst();
                    int end = range.getLast();
                    int step = range.getStep();
                    // Step is always 1 here, so this only checks that the range is not empty.
                    if (step >= 0 ? index <= end : index >= end) {
                        while (true) {
                            // A new iterator for each position restarts the list, so earlier
                            // strings are always tried first at every index.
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
                            } while (!StringsKt.regionMatches(candidate, 0, (String) sequence, index, candidate.length(), ignoreCase));
                            String matched = (String) element;
                            // element is set to null when the iterator runs out, so null here
                            // means no string matched at this index.
                            if (matched != null) {
                                Integer position = index;
                                found = new Pair<>(position, matched);
                                break search;
                            }
                            // Stops on reaching end before stepping, so index never goes past end.
                            if (index == end) {
                                break;
                            }
                            // Advances by the step, which is always 1 here.
                            index += step;
                        }
                        found = null;
                    } else {
                        found = null;
                    }
                } else {
                    // Same scan for sequences that are not Strings, using
                    // CharSequences.regionMatchesImpl for each region comparison.
                    int index = range.getFirst();
                    int end = range.getLast();
                    int step = range.getStep();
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
                            } while (!CharSequences.regionMatchesImpl(candidate, 0, sequence, index, candidate.length(), ignoreCase));
                            String matched = (String) element;
                            if (matched != null) {
                                Integer position = index;
                                found = new Pair<>(position, matched);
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
            Object position = found.getFirst();
            Integer length = ((String) found.getSecond()).length();
            // The length is what the caller needs to skip past the match, and an empty string
            // gives 0. For example, ignoreCase with ["B"] on "abc" from 0 gives (1, 1).
            result = new Pair<>(position, length);
        }
        return result;
    }

    /**
     * Setting ignoreCase also turns off the single-string path.
     */
    public FindAnyOf(List strings, boolean ignoreCase) {
        // Arity 2 matches the two arguments that invoke takes.
        super(2);
        this.strings = strings;
        this.ignoreCase = ignoreCase;
    }
}
