package i.b.a.a;

/**
 * Part of the Play Billing library stand-in (see d): the results the client gives itself.
 */
public final class w {
    public static final g_2 m = result(0, "");
    public static final g_2 n = result(-1, "Service connection is disconnected.");
    public static final g_2 o = result(-3, "Timeout communicating with service.");
    public static final g_2 c = result(3, "Billing service unavailable on device.");
    public static final g_2 d = result(5, "Client is already in the process of connecting to billing service.");
    public static final g_2 g = result(5, "SKU type can't be empty.");
    public static final g_2 k = result(5, "Invalid purchase token.");
    public static final g_2 b = result(-2, "Client doesn't support acknowledging purchases.");
    public static final g_2 h = result(-2, "Client doesn't support extra params for buy intent.");
    public static final g_2 i_3 = result(-2, "Client doesn't support offer id tokens.");
    public static final g_2 p = result(-2, "Client doesn't support subscriptions.");
    public static final g_2 q = result(-2, "Client doesn't support subscriptions update.");
    public static final g_2 r = result(-2, "Client doesn't support multi-item purchases.");

    private static g_2 result(int code, String message) {
        g_2.a builder = g_2.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}
