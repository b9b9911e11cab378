package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Play Store's billing service (the store is not rebuilt): the binder that a
 * test registers for com.android.vending.billing.InAppBillingService.BIND. It sells nothing and
 * nobody owns anything until the test's own calls add products and purchases.
 */
public class BillingStore extends Binder {
    /** The highest billing API version it supports. */
    public int apiVersion = 9;
    /** Product id to its details JSON. */
    public final Map<String, String> products = new HashMap<>();
    /** Tokens of the purchases that are owned. */
    public final Set<String> purchases = new HashSet<>();
    private final Context context;

    public BillingStore(Context context) {
        this.context = context;
    }

    public int isBillingSupported(int apiVersion, String type) {
        return apiVersion <= this.apiVersion ? 0 : 3;
    }

    public Bundle getSkuDetails(String type, Bundle request) {
        ArrayList<String> details = new ArrayList<>();
        for (String id : request.getStringArrayList("ITEM_ID_LIST")) {
            if (products.containsKey(id)) {
                details.add(products.get(id));
            }
        }
        Bundle answer = answer(0, "");
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    /** The BUY_INTENT opens the store's purchase screen for the product. */
    public Bundle getBuyIntent(int apiVersion, String sku, String type, Bundle extraParams) {
        if (!products.containsKey(sku)) {
            return answer(4, "Item is not available for purchase.");
        }
        Intent purchase = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending").putExtra("sku", sku);
        Bundle answer = answer(0, "");
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, purchase, PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    public Bundle acknowledgePurchase(String purchaseToken, Bundle extraParams) {
        return purchases.contains(purchaseToken) ? answer(0, "") : answer(8, "Item is not owned by the user.");
    }

    private static Bundle answer(int responseCode, String debugMessage) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", responseCode);
        answer.putString("DEBUG_MESSAGE", debugMessage);
        return answer;
    }
}
