package i.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Part of the Play Billing library stand-in (see d): asks the service for a plain buy intent.
 */
public final class o_2 implements Callable<Bundle> {
    private final d client;
    private final l_2 sku;
    private final String type;

    public o_2(d client, l_2 sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return client.service.getBuyIntent(3, sku.b(), type, null);
    }
}
