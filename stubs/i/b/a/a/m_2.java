package i.b.a.a;

import java.util.List;

/**
 * Part of the Play Billing library stand-in (see d): hears the answer to a SKU query.
 */
public interface m_2 {
    void a(g_2 billingResult, List<l_2> skuDetails);
}
