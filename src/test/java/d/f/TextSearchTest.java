package d.f;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import d.c.d_2;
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
        assertEquals(4, i.indexOf("abcabc", "bc", 2, 10, false, false));
        assertEquals(1, i.indexOf("abcabc", "bc", 3, -4, false, true));
        assertEquals(3, i.indexOf(new StringBuilder("xxABC"), "bc", 0, 5, true, false));
        assertEquals(-1, i.indexOf(new StringBuilder("xxABC"), "bc", 0, 5, false, false));
        assertEquals(2, i.getLastIndex("abc"));
        assertEquals(-1, i.getLastIndex(""));
        assertTrue(i.regionMatchesImpl("Hello", 1, "xELL", 1, 3, true));
        assertFalse(i.regionMatchesImpl("abc", 2, "bc", 0, 2, false));
    }

    @Test
    public void findsTheFirstOfSeveralStrings() {
        assertEquals("1,2", pair(new g(Arrays.asList("ay", "a"), false).invoke("xay", 0)));
        assertEquals("2,1", pair(new g(Collections.singletonList("y"), false).invoke("xay", -3)));
        assertEquals("1,2", pair(new g(Collections.singletonList("AY"), true).invoke(new StringBuilder("xay"), 0)));
        assertNull(new g(Arrays.asList("q", "z"), false).invoke("xay", 0));
    }

    private static String pair(Object found) {
        return ((Pair) found).getFirst() + "," + ((Pair) found).getSecond();
    }

    @Test
    public void yieldsTheRangesBetweenMatches() {
        assertEquals("[0..0, 2..2, 4..3, 5..5]", ranges("a,b,,c", 0, 0));
        assertEquals("[0..0, 2..5]", ranges("a,b,,c", 0, 2));
        assertEquals("[2..2]", ranges("a,b", 2, 0));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String ranges(String input, int startIndex, int limit) {
        List<d_2> found = new ArrayList<>();
        new b_2(input, startIndex, limit, (Function2) new g(Collections.singletonList(","), false)).iterator().forEachRemaining(found::add);
        return found.toString();
    }

    @Test
    public void intRangesCompareByBoundsAndAllEmptyOnesAreEqual() {
        assertEquals(new d_2(2, 5), new d_2(2, 5));
        assertNotEquals(new d_2(2, 5), new d_2(2, 6));
        assertEquals(67, new d_2(2, 5).hashCode());
        assertEquals("2..5", new d_2(2, 5).toString());
        assertEquals(new d_2(1, 0), new d_2(5, 3));
        assertEquals(-1, new d_2(5, 3).hashCode());
    }
}
