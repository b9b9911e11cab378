package i.b.a.a;

import java.util.List;

/**
 * Part of the Play Billing library stand-in (see d): hears purchase updates.
 */
public interface k_2 {
    void a(g_2 billingResult, List<h_2> purchases);
}
