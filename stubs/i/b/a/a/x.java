package i.b.a.a;

/**
 * Part of the Play Billing library stand-in (see d): a SKU to query. The constructor's second argument is unused.
 */
public final class x {
    public final String a;

    public x(String a, Object unused) {
        this.a = a;
    }
}
