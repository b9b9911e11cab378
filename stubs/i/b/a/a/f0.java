package i.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Part of the Play Billing library stand-in (see d): acknowledges a purchase with the service and hands the result to the listener.
 */
public final class f0 implements Callable<Void> {
    private final d client;
    private final a params;
    private final b listener;

    public f0(d client, a params, b listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        Bundle extraParams = new Bundle();
        extraParams.putString("playBillingLibraryVersion", client.b_3);
        g_2 billingResult = d.result(client.service.acknowledgePurchase(params.a, extraParams));
        client.mainHandler.post(() -> listener.a(billingResult));
        return null;
    }
}
