package d.b.b;

/**
 * Null checks that compiled Kotlin code calls.
 */
public class b_2 {
    /** Throws for a non-null parameter that was given null. */
    public static void a(String paramName) {
        throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
    }

    /** Throws for a value that must not be null. */
    public static void a() {
        throw new NullPointerException();
    }

    /** Throws when the value of the named expression is null. */
    public static void a(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Throws for a lateinit property read before it was set. */
    public static void b(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
