package i.b.a.a;

/**
 * Part of the Play Billing library stand-in (see d): the parameters of an acknowledge, its purchase token. The constructor's argument is unused.
 */
public final class a {
    public String a;

    public a(Object unused) {
    }
}
