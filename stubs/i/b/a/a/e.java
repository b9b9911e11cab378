package i.b.a.a;

/**
 * Part of the Play Billing library stand-in (see d): hears how the setup ended (b) and that the service disconnected (a).
 */
public interface e {
    void b(g_2 billingResult);

    void a();
}
