/*
 * Tests the text-search helpers in d.f and the IntRange of d.c. CharSequences.indexOf searches
 * forwards or backwards between bounds, with or without case. FindAnyOf gives the index and length
 * of the first of several strings found. DelimitedRangesSequence uses FindAnyOf to produce the
 * ranges between delimiters. IntRange equality and hashing are checked, including empty ranges.
 */
package d.f;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import d.c.IntRange;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TextSearchTest {
    @Test
    public void indexOfSearchesForwardsAndBackwardsWithinBounds() {
        // The end of 10 lies beyond the length and is still accepted; the first "bc" at or after
        // index 2 is at 4.
        assertEquals(4, CharSequences.indexOf("abcabc", "bc", 2, 10, false, false));
        // With last true the search runs backwards from 3, which finds the "bc" at 1; the end of
        // -4 does not stop it.
        assertEquals(1, CharSequences.indexOf("abcabc", "bc", 3, -4, false, true));
        // A StringBuilder takes the general CharSequence path; ignoring case, "bc" matches the
        // "BC" at 3.
        assertEquals(3, CharSequences.indexOf(new StringBuilder("xxABC"), "bc", 0, 5, true, false));
        assertEquals(-1, CharSequences.indexOf(new StringBuilder("xxABC"), "bc", 0, 5, false, false));
        assertEquals(2, CharSequences.getLastIndex("abc"));
        assertEquals(-1, CharSequences.getLastIndex(""));
        // "ell" from index 1 of Hello matches "ELL" from index 1 of xELL when case is ignored.
        assertTrue(CharSequences.regionMatchesImpl("Hello", 1, "xELL", 1, 3, true));
        // Three characters from offset 2 would run past the end of "abc", so the match fails.
        assertFalse(CharSequences.regionMatchesImpl("abc", 2, "bc", 0, 2, false));
    }

    @Test
    public void findsTheFirstOfSeveralStrings() {
        // The pair is the index and the length of the match. Both strings match at 1, and the
        // earlier one in the list, "ay", wins, which gives 1,2.
        assertEquals("1,2", pair(new FindAnyOf(Arrays.asList("ay", "a"), false).invoke("xay", 0)));
        // A start of -3 is treated as 0, so "y" is found at 2 with length 1.
        assertEquals("2,1", pair(new FindAnyOf(Collections.singletonList("y"), false).invoke("xay", -3)));
        assertEquals("1,2", pair(new FindAnyOf(Collections.singletonList("AY"), true).invoke(new StringBuilder("xay"), 0)));
        assertNull(new FindAnyOf(Arrays.asList("q", "z"), false).invoke("xay", 0));
    }

    private static String pair(Object found) {
        return ((Pair) found).getFirst() + "," + ((Pair) found).getSecond();
    }

    @Test
    public void yieldsTheRangesBetweenMatches() {
        // Limit 0 means no limit. Commas sit at 1, 3 and 4, so the text between the last two gives
        // the empty range 4..3.
        assertEquals("[0..0, 2..2, 4..3, 5..5]", ranges("a,b,,c", 0, 0));
        // With limit 2, splitting stops after the first comma and the last range runs to the end,
        // 2..5.
        assertEquals("[0..0, 2..5]", ranges("a,b,,c", 0, 2));
        // Splitting starts at index 2, so the comma at 1 is never seen and one range 2..2 results.
        assertEquals("[2..2]", ranges("a,b", 2, 0));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String ranges(String input, int startIndex, int limit) {
        List<IntRange> found = new ArrayList<>();
        new DelimitedRangesSequence(input, startIndex, limit, (Function2) new FindAnyOf(Collections.singletonList(","), false)).iterator().forEachRemaining(found::add);
        return found.toString();
    }

    @Test
    public void intRangesCompareByBoundsAndAllEmptyOnesAreEqual() {
        assertEquals(new IntRange(2, 5), new IntRange(2, 5));
        assertNotEquals(new IntRange(2, 5), new IntRange(2, 6));
        // The hash is 31 times the first bound plus the last: 31*2+5 = 67.
        assertEquals(67, new IntRange(2, 5).hashCode());
        assertEquals("2..5", new IntRange(2, 5).toString());
        // Every empty range, where first exceeds last, equals every other one and hashes to -1,
        // whatever its bounds.
        assertEquals(new IntRange(1, 0), new IntRange(5, 3));
        assertEquals(-1, new IntRange(5, 3).hashCode());
    }
}
