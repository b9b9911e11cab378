package i.d.a.b.f.g;

import android.os.Bundle;
import android.util.Log;

/**
 * Part of the Play Billing library stand-in (see i.b.a.a.d): reads the service's answers and logs.
 */
public final class a {
    /** The answer's response code; a missing answer is an error (6). */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            g(tag, "Unexpected null bundle received!");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE");
    }

    /** The answer's debug message, empty when it has none. */
    public static String f(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void g(String tag, String message) {
        Log.w(tag, message);
    }

    public static void d(String tag, String message) {
        Log.v(tag, message);
    }
}
