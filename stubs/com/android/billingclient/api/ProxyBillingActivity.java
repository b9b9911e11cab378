package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

/**
 * Part of the Play Billing library stand-in (see i.b.a.a.d): starts the store's purchase screen
 * (the BUY_INTENT it is given) and passes its answer on as the PURCHASES_UPDATED broadcast.
 */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            startIntentSenderForResult(buyIntent.getIntentSender(), 100, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            purchasesUpdated(6, null);
        }
    }

    /** A purchase screen's answer without a response code of its own: OK, else canceled (1). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        purchasesUpdated(resultCode == RESULT_OK ? 0 : 1, data == null ? null : data.getExtras());
    }

    private void purchasesUpdated(int responseCode, Bundle answer) {
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(getPackageName());
        update.putExtra("RESPONSE_CODE", responseCode);
        if (answer != null) {
            update.putExtras(answer);
        }
        sendBroadcast(update);
        finish();
    }
}
