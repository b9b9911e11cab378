package i.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Part of the Play Billing library stand-in (see d): asks the service for a buy intent with all options in one Bundle.
 */
public final class n0 implements Callable<Bundle> {
    private final d client;
    private final int apiVersion;
    private final l_2 sku;
    private final String type;
    private final Bundle extraParams;

    public n0(d client, int apiVersion, l_2 sku, String type, f params, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        return client.service.getBuyIntent(apiVersion, sku.b(), type, extraParams);
    }
}
