package c.d.a.a.d.b;

/**
 * Region comparison of two Strings.
 */
public final class p {
    /**
     * Compares {@code length} chars of {@code receiver} from {@code thisOffset} with {@code other}
     * from {@code otherOffset}, optionally ignoring case.
     */
    public static boolean a(String receiver, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
        return ignoreCase
                ? receiver.regionMatches(true, thisOffset, other, otherOffset, length)
                : receiver.regionMatches(thisOffset, other, otherOffset, length);
    }
}
