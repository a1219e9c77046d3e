/*
 * Splits the owner's input lazily into the ranges between delimiter matches. hasNext computes one
 * range ahead through computeNext and caches it with a state flag. next hands the cached range out
 * and resets the flag, so repeated hasNext calls do not search again. Each match ends the current
 * range just before its index and starts the next range just after it. When no match is found, or
 * the limit is reached, the final range runs to the input's last index.
 */
package d.f;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;

/**
 * Iterates the ranges of the input of {@link DelimitedRangesSequence} that lie between the
 * matches its function finds, from the start index. With a positive limit it yields at most that
 * many ranges, the last one running to the end of the input.
 */
public final class DelimitedRangesIterator implements Iterator<d.c.IntRange> {
    public final DelimitedRangesSequence owner;
    /** -1 when the next range is not computed yet, 0 when there is none, 1 when it is ready. */
    private int state = -1;
    private int currentStart;
    /** Where the next match is looked for, or -1 once the last range was made. */
    private int nextSearch;
    private d.c.IntRange nextRange;
    private int counter;

    public DelimitedRangesIterator(final DelimitedRangesSequence owner) {
        this.owner = owner;
        int length = owner.input.length();
        // The start is clamped into 0..length. For example, start 10 on "abc" becomes 3, which
        // gives the empty range 3..2 if nothing matches there.
        currentStart = owner.startIndex < 0 ? 0 : Math.min(owner.startIndex, length);
        nextSearch = currentStart;
    }

    private void computeNext() {
        CharSequence input = owner.input;
        if (nextSearch < 0) {
            state = 0;
            nextRange = null;
            return;
        }
        Pair<Integer, Integer> match = null;
        // counter is incremented before the test. Limit 2 therefore allows one search, and the
        // second range takes the rest of the input. A limit of 0 or less never stops early, and a
        // search start past the input's length is skipped.
        if (!(owner.limit > 0 && ++counter >= owner.limit) && nextSearch <= input.length()) {
            match = owner.getNextMatch.invoke(input, nextSearch);
        }
        if (match == null) {
            nextRange = new d.c.IntRange(currentStart, CharSequences.getLastIndex(input));
            nextSearch = -1;
        } else {
            int index = match.getFirst();
            int length = match.getSecond();
            // For example, input "a,b" with the match (1, 1) from 0 gives 0..0, and the next
            // search starts at 2.
            nextRange = new d.c.IntRange(currentStart, index - 1);
            currentStart = index + length;
            // An empty match moves the search on by one, so it is not found again.
            nextSearch = currentStart + (length == 0 ? 1 : 0);
        }
        state = 1;
    }

    @Override
    public boolean hasNext() {
        if (state == -1) {
            computeNext();
        }
        // Once the -1 search sentinel has been seen, state stays 0 and every later call returns
        // false without searching.
        return state == 1;
    }

    @Override
    public d.c.IntRange next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        d.c.IntRange range = nextRange;
        nextRange = null;
        // Clearing the cached range and resetting state makes the following hasNext compute a new
        // range.
        state = -1;
        return range;
    }
}
