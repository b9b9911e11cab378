package h.b.k;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for AppCompat's dialog (served only as an aar), under the name the app's code uses.
 */
public class g_2 extends Dialog {
    public g_2(Context context) {
        super(context);
    }
}
