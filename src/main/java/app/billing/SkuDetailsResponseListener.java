/*
 * Receives the subscription details queried after SubscriptionBilling connects and stores the
 * weekly and monthly entries in SubscriptionBilling's static fields, where
 * PurchaseValidationCallback reads their prices.
 */
package app.billing;

import i.b.a.a.g_2;
import i.b.a.a.l_2;
import i.b.a.a.m_2;

import java.util.List;

public final class SkuDetailsResponseListener implements m_2 {
    public static final SkuDetailsResponseListener instance = new SkuDetailsResponseListener();

    @Override
    public final void a(g_2 billingResult, List<l_2> list) {
        l.j.b.d.e(billingResult, "billingResult");
        // A null list, as passed on every failed query, leaves both stored details unchanged; SKUs
        // other than the two plans are skipped.
        if (list != null) {
            for (l_2 skuDetails : list) {
                l.j.b.d.d(skuDetails, "it");
                String sku = skuDetails.b();
                if (l.j.b.d.a(sku, "me.obroto.week")) {
                    SubscriptionBilling.weeklySkuDetails = skuDetails;
                    continue;
                }
                if (l.j.b.d.a(sku, "me.obroto.month")) {
                    SubscriptionBilling.monthlySkuDetails = skuDetails;
                }
            }

        }

    }

}
