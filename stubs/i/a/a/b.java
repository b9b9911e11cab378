package i.a.a;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the Amplitude analytics client (a service, not served here), under the name the
 * app's code uses: each event is written to the log with its properties.
 */
public final class b {
    private static final b instance = new b();

    public static b a() {
        return instance;
    }

    public void i(String event, JSONObject eventProperties) {
        // Events are only logged here, while Amplitude uploads them.
        Log.i("Analytics", event + " " + eventProperties);
    }
}
