package d.b.b;

/**
 * Base of compiled lambdas; holds the number of arguments.
 */
public abstract class c_2<R> {
    public final int arity;

    public c_2(int arity) {
        this.arity = arity;
    }
}
