package i.b.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Play Billing library stand-in (see d): turns the com.android.vending.billing.PURCHASES_UPDATED broadcast (response code, debug
 * message, purchase JSON list) into a call of the purchases listener.
 */
public final class a0 extends BroadcastReceiver {
    public final k_2 a_5;
    /** Registered. */
    public boolean b;
    public final z c;

    a0(z c, k_2 a_5) {
        this.c = c;
        this.a_5 = a_5;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        ArrayList<String> data = extras == null ? null : extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        List<h_2> purchases = null;
        if (data != null) {
            purchases = new ArrayList<>();
            for (String json : data) {
                try {
                    purchases.add(new h_2(json));
                } catch (JSONException e) {
                    i.d.a.b.f.g.a.g("BillingBroadcastManager", "Got an exception trying to decode the purchase!");
                }
            }
        }
        a_5.a(d.result(extras), purchases);
    }
}
