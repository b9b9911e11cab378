package i.b.a.a;

/**
 * Part of the Play Billing library stand-in (see d): a billing result, its response code and debug message.
 */
public final class g_2 {
    public int a;
    public String b;

    public static a a() {
        return new a();
    }

    /** Builds a result. */
    public static final class a {
        public int a;
        public String b;

        public g_2 a() {
            g_2 result = new g_2();
            result.a = a;
            result.b = b;
            return result;
        }
    }
}
