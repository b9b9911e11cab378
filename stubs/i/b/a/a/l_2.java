package i.b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the Play Billing library stand-in (see d): a product's details, as the store's JSON.
 */
public final class l_2 {
    public final String a;
    private final JSONObject json;

    public l_2(String a) throws JSONException {
        this.a = a;
        json = new JSONObject(a);
    }

    public String a() {
        return json.optString("price");
    }

    public String b() {
        return json.optString("productId");
    }

    public String c() {
        return json.optString("type");
    }

    public String d() {
        return json.optString("packageName");
    }

    public String e() {
        return json.optString("skuDetailsToken");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
