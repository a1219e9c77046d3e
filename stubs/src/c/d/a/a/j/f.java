package c.d.a.a.j;

/**
 * Stand-in for Play services' OnSuccessListener (compiled name): hears a task's result.
 */
public interface f<TResult> {
    void a(TResult result);
}
