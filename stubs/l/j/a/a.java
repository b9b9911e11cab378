package l.j.a;

/**
 * Stand-in for Kotlin's no-argument function type under the name the app's code uses.
 */
public interface a<R> {
    R a();
}
