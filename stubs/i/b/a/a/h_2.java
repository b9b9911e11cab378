package i.b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the Play Billing library stand-in (see d): a purchase, as the store's JSON.
 */
public final class h_2 {
    public final JSONObject c;

    public h_2(String json) throws JSONException {
        c = new JSONObject(json);
    }

    /** The purchase token, null when it has none. */
    public String a() {
        return c.optString("purchaseToken", null);
    }
}
