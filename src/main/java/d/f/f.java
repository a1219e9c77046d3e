package d.f;

/**
 * Base of the text helpers in {@link CharSequences}.
 */
public class f {
}
