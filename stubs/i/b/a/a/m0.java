package i.b.a.a;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * Part of the Play Billing library stand-in (see d): asks the service for a buy intent that replaces a subscription.
 */
public final class m0 implements Callable<Bundle> {
    private final d client;
    private final f params;
    private final l_2 sku;

    public m0(d client, f params, l_2 sku) {
        this.client = client;
        this.params = params;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        Bundle extraParams = new Bundle();
        extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Collections.singletonList(params.c)));
        return client.service.getBuyIntent(5, sku.b(), "subs", extraParams);
    }
}
