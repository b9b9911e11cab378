/*
 * Builds one "Purchase status" analytics event for a single purchase once its acknowledgement
 * result is known, then hands it to i.a.a.b.a().i. SubscriptionBilling creates one per purchase
 * and passes it as the acknowledgement listener. Its a(...) therefore runs either directly with a
 * fixed result or through the f0 and k0 objects it is handed to.
 */
package app.billing;

import i.b.a.a.g_2;
import i.b.a.a.h_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseStatusLogger implements i.b.a.a.b {
    public final h_2 purchase;

    @Override
    public final void a(g_2 billingResult) {
        l.j.b.d.e(billingResult, "billingResult");
        String key = "Order id";
        // purchase.c is the purchase JSON; optString gives an empty string when orderId is
        // missing, so the field is present in every event.
        String value = purchase.c.optString("orderId");
        l.j.b.d.e(key, "key");
        l.j.b.d.e(value, "value");
        JSONObject eventProperties = new JSONObject();
        // A failed put is swallowed so the remaining fields are still added and the event is still
        // sent.
        try {
            eventProperties.put(key, value);
        } catch (JSONException e) {
            //no propagation
        }
        key = "Token";
        value = purchase.a();
        l.j.b.d.e(eventProperties, "eventProperties");
        l.j.b.d.e(key, "key");
        l.j.b.d.e(value, "value");
        try {
            eventProperties.put(key, value);
        } catch (JSONException e) {
            //no propagation
        }
        key = "State";
        // Maps purchaseState 4 to 2 and every other value, including a missing key (default 1), to
        // 1; for example 0 gives 1 and 4 gives 2.
        Integer state = purchase.c.optInt("purchaseState", 1) == 4 ? 2 : 1;
        l.j.b.d.e(eventProperties, "eventProperties");
        l.j.b.d.e(key, "key");
        l.j.b.d.e(state, "value");
        try {
            eventProperties.put(key, state);
        } catch (JSONException e) {
            //no propagation
        }
        key = "Applied";
        // Set to "yes" whatever the result; the actual outcome is carried by ResultFromGplay
        // below.
        value = "yes";
        l.j.b.d.e(eventProperties, "eventProperties");
        l.j.b.d.e(key, "key");
        l.j.b.d.e(value, "value");
        try {
            eventProperties.put(key, value);
        } catch (JSONException e) {
            //no propagation
        }

        key = "DebugFromGplay";
        value = billingResult.b;
        l.j.b.d.e(eventProperties, "eventProperties");
        l.j.b.d.e(key, "key");
        l.j.b.d.e(value, "value");
        try {
            eventProperties.put(key, value);
        } catch (JSONException e) {
            //no propagation
        }

        key = "ResultFromGplay";
        Integer responseCode = billingResult.a;
        l.j.b.d.e(eventProperties, "eventProperties");
        l.j.b.d.e(key, "key");
        l.j.b.d.e(responseCode, "value");
        try {
            eventProperties.put(key, responseCode);
        } catch (JSONException e) {
            //no propagation
        }

        i.a.a.b.a().i("Purchase status", eventProperties);
    }

    public PurchaseStatusLogger(h_2 purchase) {
        this.purchase = purchase;
    }
}
