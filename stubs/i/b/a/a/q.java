package i.b.a.a;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Part of the Play Billing library stand-in (see d): asks the service for the details of SKUs of one type and hands them to the listener. The
 * constructor's fourth argument is unused.
 */
public final class q implements Callable<Void> {
    private final d client;
    private final String type;
    private final List<x> skus;
    private final m_2 listener;

    public q(d client, String type, List<x> skus, Object unused, m_2 listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        ArrayList<String> ids = new ArrayList<>();
        for (x sku : skus) {
            ids.add(sku.a);
        }
        Bundle request = new Bundle();
        // All ids go in one request here, while Play Billing sends them in groups of 20.
        request.putStringArrayList("ITEM_ID_LIST", ids);
        Bundle answer = client.service.getSkuDetails(type, request);
        g_2 billingResult = d.result(answer);
        List<l_2> details = null;
        if (billingResult.a == 0) {
            details = new ArrayList<>();
            for (String json : answer.getStringArrayList("DETAILS_LIST")) {
                details.add(new l_2(json));
            }
        }
        List<l_2> found = details;
        client.mainHandler.post(() -> listener.a(billingResult, found));
        return null;
    }
}
