package l.j.b;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for Kotlin's null-check intrinsics under the name the app's code uses; each hands on to
 * kotlin.jvm.internal.Intrinsics.
 */
public final class d {
    /** A non-null parameter. */
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** A non-null expression value. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Kotlin's ==, null-safe equality. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The !! operator. */
    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
