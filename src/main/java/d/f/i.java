package d.f;

import c.d.a.a.d.b.p;

public class i extends f {

    /**
     * Returns the last valid index of the sequence.
     * @sample `"abc"` returns `2`
     */
    public static final int a(CharSequence $this$lastIndex) {
        if ($this$lastIndex == null) {
            d.b.b.b_2.a("$this$lastIndex");
            throw null;
        }
        // An empty sequence gives -1.
        return $this$lastIndex.length() - 1;
    }

    /**
     * Returns the index of the first occurrence of {@code string} in the sequence between
     * {@code startIndex} and {@code endIndex} (both clamped to the sequence), stepping
     * backwards from {@code startIndex} when {@code backwards} is set, or -1 if there is none.
     */
    public static final int a(CharSequence $this$indexOf, CharSequence string, int startIndex, int endIndex, boolean ignoreCase, boolean backwards) {
        d.c.b_2 range;
        if(!backwards) {
            // A forward search clamps start to 0 and end to the length. End is inclusive, so "abc"
            // with end 10 scans 0..3, and index 3 can match only an empty string.
            int from = startIndex < 0 ? 0 : startIndex;
            int length = $this$indexOf.length();
            range = new d.c.d_2(from, endIndex > length ? length : endIndex);
        }
        else {
            int lastIndex = a($this$indexOf);
            // A backward search clamps start to the last index and end to 0, stepping by -1. For
            // example, "abc" from 9 to -4 tries 2, 1, 0.
            range = d.c.b_2.a(startIndex > lastIndex ? lastIndex : startIndex, endIndex < 0 ? 0 : endIndex, -1);
        }

        int index;
        int end;
        int step;
        int i;
        // Two Strings are compared with p.a; any other pairing uses this class's region match.
        if($this$indexOf instanceof String && string instanceof String) {
            index = range.a;
            end = range.b;
            step = range.c_4;
            if(step >= 0?index <= end:index >= end) {
                while(true) {
                    if(p.a((String)string, 0, (String)$this$indexOf, index, string.length(), ignoreCase)) {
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
            index = range.a;
            end = range.b;
            step = range.c_4;
            if(step >= 0?index <= end:index >= end) {
                while(true) {
                    if(a(string, 0, $this$indexOf, index, string.length(), ignoreCase)) {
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

        return -1;
    }

    /**
     * Compares {@code length} chars of the sequence from {@code thisOffset} with {@code other}
     * from {@code otherOffset}, optionally ignoring case; false when a region is out of bounds.
     */
    public static final boolean a(CharSequence $this$regionMatchesImpl, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        if ($this$regionMatchesImpl == null) {
            d.b.b.b_2.a("$this$regionMatchesImpl");
            throw null;
        }

        if (other == null) {
            d.b.b.b_2.a("other");
            throw null;
        }

        // Negative offsets, or a region running past either end, give false instead of throwing.
        // For example, "abc" at offset 2 with length 2 fails because 2 > 3 - 2. A length of 0
        // matches at any in-bounds offset.
        if (otherOffset >= 0 && thisOffset >= 0 && thisOffset <= $this$regionMatchesImpl.length() - length && otherOffset <= other.length() - length) {
            int offset = 0;
            while (true) {
                int matches = 1;
                if (offset >= length) {
                    return true;
                }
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
