/*
 * Provides search helpers over CharSequence. indexOf builds an ascending or descending index
 * progression from clamped bounds, then tries a region match at each index in turn and returns the
 * first hit. Region comparison uses StringsKt.regionMatches when both sides are Strings and
 * regionMatchesImpl otherwise. regionMatchesImpl compares char by char and returns false instead
 * of throwing on bad offsets. getLastIndex supplies the upper clamp for backward searches.
 */
package d.f;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.text.StringsKt;

public class CharSequences extends f {

    /**
     * Returns the last valid index of the sequence.
     * @sample `"abc"` returns `2`
     */
    public static final int getLastIndex(CharSequence $this$lastIndex) {
        // Rejects a null receiver with an exception naming the parameter, before length() is read.
        Intrinsics.checkNotNullParameter($this$lastIndex, "$this$lastIndex");
        // An empty sequence gives -1.
        return $this$lastIndex.length() - 1;
    }

    /**
     * Returns the index of the first occurrence of {@code string} in the sequence between
     * {@code startIndex} and {@code endIndex} (both clamped to the sequence), stepping
     * backwards from {@code startIndex} when {@code backwards} is set, or -1 if there is none.
     */
    public static final int indexOf(CharSequence $this$indexOf, CharSequence string, int startIndex, int endIndex, boolean ignoreCase, boolean backwards) {
        // Holds either direction behind one type, so both loops below read it through getFirst,
        // getLast and getStep.
        IntProgression range;
        if(!backwards) {
            // A forward search clamps start to 0 and end to the length. End is inclusive, so "abc"
            // with end 10 scans 0..3, and index 3 can match only an empty string.
            int from = startIndex < 0 ? 0 : startIndex;
            int length = $this$indexOf.length();
            // When the clamped start exceeds the clamped end, the range is empty and the loop
            // never runs. For example, start 5 on "abc" gives 5..3 and the result is -1.
            range = new d.c.IntRange(from, endIndex > length ? length : endIndex);
        }
        else {
            int lastIndex = getLastIndex($this$indexOf);
            // A backward search clamps start to the last index and end to 0, stepping by -1. For
            // example, "abc" from 9 to -4 tries 2, 1, 0.
            range = IntProgression.Companion.fromClosedRange(startIndex > lastIndex ? lastIndex : startIndex, endIndex < 0 ? 0 : endIndex, -1);
        }

        int index;
        int end;
        int step;
        int i;
        // Two Strings are compared with StringsKt.regionMatches; any other pairing uses
        // regionMatchesImpl.
        if($this$indexOf instanceof String && string instanceof String) {
            index = range.getFirst();
            end = range.getLast();
            step = range.getStep();
            // This is the same emptiness test the progression uses: ascending needs index <= end
            // and descending needs index >= end.
            if(step >= 0?index <= end:index >= end) {
                while(true) {
                    // Tries the whole of string at index. For example, searching "abc" forward for
                    // "bc" fails at 0 and matches at 1, so the result is 1.
                    if(StringsKt.regionMatches((String)string, 0, (String)$this$indexOf, index, string.length(), ignoreCase)) {
                        i = index;
                        return i;
                    }

                    // Checking for end before stepping stops the loop exactly at end, in either
                    // direction.
                    if(index == end) {
                        break;
                    }

                    index += step;
                }
            }
        } else {
            index = range.getFirst();
            end = range.getLast();
            step = range.getStep();
            if(step >= 0?index <= end:index >= end) {
                while(true) {
                    // The needle is passed as the receiver at offset 0 and the searched text as
                    // other at index. regionMatchesImpl's bounds check on other therefore rejects
                    // tail positions too short for the needle.
                    if(regionMatchesImpl(string, 0, $this$indexOf, index, string.length(), ignoreCase)) {
                        i = index;
                        return i;
                    }

                    if(index == end) {
                        break;
                    }

                    index += step;
                }
            }
        }

        // Reached when the progression was empty or every index failed to match.
        return -1;
    }

    /**
     * Compares {@code length} chars of the sequence from {@code thisOffset} with {@code other}
     * from {@code otherOffset}, optionally ignoring case; false when a region is out of bounds.
     */
    public static final boolean regionMatchesImpl(CharSequence $this$regionMatchesImpl, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter($this$regionMatchesImpl, "$this$regionMatchesImpl");

        // Both sequences must be non-null, and each check throws before any char is compared.
        Intrinsics.checkNotNullParameter(other, "other");

        // Negative offsets, or a region running past either end, give false instead of throwing.
        // For example, "abc" at offset 2 with length 2 fails because 2 > 3 - 2. A length of 0
        // matches at any in-bounds offset.
        if (otherOffset >= 0 && thisOffset >= 0 && thisOffset <= $this$regionMatchesImpl.length() - length && otherOffset <= other.length() - length) {
            // Counts the chars compared so far; the comparison succeeds once it reaches length.
            int offset = 0;
            while (true) {
                // Reset to 1 for each char and cleared on a mismatch, so one differing char ends
                // the whole comparison with false.
                int matches = 1;
                if (offset >= length) {
                    return true;
                }
                // These reads stay in bounds because the guard above limited both regions to their
                // sequences.
                char thisChar = $this$regionMatchesImpl.charAt(thisOffset + offset);
                char otherChar = other.charAt(otherOffset + offset);
                // With ignoreCase, both upper- and lower-case forms are compared, which catches
                // letters whose upper-case forms differ but whose lower-case forms agree.
                if (thisChar != otherChar && (!ignoreCase || Character.toUpperCase(thisChar) != Character.toUpperCase(otherChar)
                        && Character.toLowerCase(thisChar) != Character.toLowerCase(otherChar))) {
                    matches = 0;
                }
                if (matches == 0) {
                    return false;
                }
                offset++;
            }
        }
        return false;
    }
}
