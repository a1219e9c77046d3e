package d.f;

/**
 * Base of the text helpers in {@link i}.
 */
public class f {
}
