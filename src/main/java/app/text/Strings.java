/*
 * Static helpers that build strings with StringBuilder or concatenation; the concatenating helpers
 * write null values as "null" rather than failing.
 */
package app.text;

import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

/**
 * Small string-building helpers.
 */
public class Strings {

    public static int addLength(Object message, int offset) {
        // Example: a null message becomes "null", so addLength(null, 3) returns 7.
        return String.valueOf(message).length() + offset;
    }

    public static String concatFour(int capacity, String object, String message, String link) {
        // capacity is only the initial buffer size; a longer result still fits because the builder
        // grows.
        StringBuilder builder = new StringBuilder(capacity);
        return builder.append(object)
                .append(message)
                .append(link)
                .toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder message) {
        // The label is appended to the caller's builder, so that builder is changed as well as
        // read.
        message.append(recyclerView.exceptionLabel());
        return message.toString();
    }

    public static String concatObject(String label, Object message) {
        return label + message;
    }

    public static String concatWrapped(String exception, Object message, String extra) {
        return exception + message + extra;
    }

    public static String concatStrings(String object, String message) {
        return object + message;
    }

    public static String appendPositionDescription(
            XmlPullParser parser,
            StringBuilder buffer,
            String match
    ) {
        buffer.append(parser.getPositionDescription());
        buffer.append(match);
        return buffer.toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static void concatIgnored(String prefs, Object string) {
        String result = prefs + string;
    }
}
