package i.b.a.a;

import android.content.Context;

/**
 * Part of the Play Billing library stand-in (see d): where purchase updates arrive, the context its receiver is registered with.
 */
public final class z {
    public final Context a;
    public final a0 b;

    public z(Context a, k_2 listener) {
        this.a = a;
        b = new a0(this, listener);
    }
}
