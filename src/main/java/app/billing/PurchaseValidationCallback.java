/*
 * Handles the server's reply to the validation request that SubscriptionBilling sends for each
 * processed purchase. On HTTP 200 with a body, it sends a "subscribe" event with the user ID, the
 * plan price and quantity 1. It then stores account status 32 and reselects Main's initial
 * fragment; any other reply is ignored.
 */
package app.billing;

import app.core.prefs.AppPreferences;

import i.b.a.a.h_2;

import javax.net.ssl.HttpsURLConnection;

import me.obroto.activity.Main;
import me.obroto.api.Callback;
import me.obroto.api.MessageResp;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseValidationCallback implements Callback {
    public final h_2 purchase;
    @Override
    public void onResult(Object responseBody, int statusCode, String message) {
        MessageResp response = (MessageResp) responseBody;
        // A non-200 status or a null body sends no event and leaves the account status and screen
        // untouched.
        if (statusCode == HttpsURLConnection.HTTP_OK && response != null) {
            String key = "ID";
            l.j.b.d.e(key, "key");
            Integer userId = AppPreferences.instance.getUserId();
            l.j.b.d.e(userId, "value");
            JSONObject eventProperties = new JSONObject();
            try {
                eventProperties.put(key, userId);
            } catch (JSONException e) {
                //no propagation
            }
            key = "price";
            String price;
            // Maps productId to 1 for me.obroto.week, 2 for me.obroto.month and -1 otherwise. The
            // price comes from SubscriptionBilling's static details, which
            // SkuDetailsResponseListener must already have filled for that plan.
            int intsku = l.j.b.d.a(purchase.c.optString("productId"), "me.obroto.week") ? 1 : l.j.b.d.a(purchase.c.optString("productId"), "me.obroto.month") ? 2 : -1;
            if (intsku == 1) {
                price = SubscriptionBilling.weeklySkuDetails.a();
                l.j.b.d.d(price, "WEEKLY_SKU!!.price");
            } else if (intsku == 2) {
                price = SubscriptionBilling.monthlySkuDetails.a();
                l.j.b.d.d(price, "MONTHLY_SKU!!.price");
            } else {
                // An unknown product still sends the event, with "Error" as its price.
                price = "Error";
            }
            l.j.b.d.e(eventProperties, "eventProperties");
            l.j.b.d.e(key, "key");
            l.j.b.d.e(price, "value");
            try {
                eventProperties.put(key, price);
            } catch (JSONException e) {
                //no propagation
            }
            key = "quantity";
            // Each validated purchase is counted as one unit.
            Integer quantity = 1;
            l.j.b.d.e(eventProperties, "eventProperties");
            l.j.b.d.e(key, "key");
            l.j.b.d.e(quantity, "value");
            try {
                eventProperties.put(key, quantity);
            } catch (JSONException e) {
                //no propagation
            }
            i.a.a.b.a().i("subscribe", eventProperties);

            // The account status is stored before the initial fragment is reselected.
            AppPreferences.instance.setAccountStatus(32);
            Main main = Main.getInstance();
            main.selectInitialFragment();
        }

    }

    public PurchaseValidationCallback(h_2 purchase) {
        this.purchase = purchase;
    }
}
