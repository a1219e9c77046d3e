/*
 * Describes a lazy split of a character sequence but does no work itself; it only stores the
 * values that DelimitedRangesIterator reads. Each iterator() call returns a fresh iterator over
 * the same fields, so the sequence can be traversed more than once. The input is read again on
 * each traversal.
 */
package d.f;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

/**
 * Holds the input, start index, limit and match function; each iterator() call builds a new
 * DelimitedRangesIterator over this object.
 */
public final class DelimitedRangesSequence implements Sequence<d.c.IntRange> {

    public final CharSequence input;

    /**
     * Not clamped here; the iterator clamps it to 0..length of the input.
     */
    public final int startIndex;

    /**
     * A value of 0 or less means there is no cap on the number of ranges.
     */
    public final int limit;

    /**
     * Given the input and a search start, returns the match index paired with the match length, or
     * null when there is no match.
     */
    public final Function2<CharSequence, Integer, Pair<Integer, Integer>> getNextMatch;

    @Override
    public Iterator<d.c.IntRange> iterator() {
        return new DelimitedRangesIterator(this);
    }

    public DelimitedRangesSequence(CharSequence input, int startIndex, int limit, Function2<? super CharSequence, ? super Integer, Pair<Integer, Integer>> getNextMatch) {
        Intrinsics.checkNotNullParameter(input, "input");

        Intrinsics.checkNotNullParameter(getNextMatch, "getNextMatch");

        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        // Unchecked cast that narrows the wildcard bound to the field's type; nothing is checked
        // at run time.
        this.getNextMatch = (Function2<CharSequence, Integer, Pair<Integer, Integer>>)getNextMatch;
    }
}
