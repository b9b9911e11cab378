package i.b.a.a;

/**
 * Part of the Play Billing library stand-in (see d): hears how an acknowledge ended.
 */
public interface b {
    void a(g_2 billingResult);
}
