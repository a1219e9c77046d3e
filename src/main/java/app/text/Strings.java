package app.text;

import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

/**
 * Small string-building helpers.
 */
public class Strings {

    /**
     * Returns the length of the value's string form plus offset. A null message counts as "null",
     * so addLength(null, 2) returns 6.
     */
    public static int addLength(Object message, int offset) {
        return String.valueOf(message).length() + offset;
    }

    /**
     * Capacity only presizes the builder. The result is always the three strings joined in order,
     * and a null argument appears as "null".
     */
    public static String concatFour(int capacity, String object, String message, String link) {
        StringBuilder builder = new StringBuilder(capacity);
        String result = builder.append(object)
                .append(message)
                .append(link)
                .toString();
        return result;
    }

    /**
     * Appends to the caller's builder, so the label stays in it after this returns.
     */
    public static String appendExceptionLabel(RecyclerView exception, StringBuilder message) {
        message.append(exception.exceptionLabel());
        String result = message.toString();
        return result;
    }

    public static String concatObject(String label, Object message) {
        String result = label + message;
        return result;
    }

    public static String concatWrapped(String exception, Object message, String extra) {
        String result = exception + message + extra;
        return result;
    }

    public static String concatStrings(String object, String message) {
        String result = object + message;
        return result;
    }

    /**
     * Appends to the passed buffer, position description first and then match.
     */
    public static String appendPositionDescription(
            XmlPullParser parser,
            StringBuilder buffer,
            String match
    ) {
        buffer.append(parser.getPositionDescription());
        buffer.append(match);
        String result = buffer.toString();
        return result;
    }

    public static StringBuilder newBuilder(String text) {
        StringBuilder result = new StringBuilder().append(text);
        return result;
    }

    public static void concatIgnored(String prefs, Object string) {
        String result = prefs + string;
    }
}
