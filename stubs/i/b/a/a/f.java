package i.b.a.a;

import java.util.ArrayList;

/**
 * Part of the Play Billing library stand-in (see d): the parameters of a purchase flow. The constructor's argument is unused.
 */
public final class f {
    /** The product names a package. */
    public boolean a;
    /** Account id. */
    public String b;
    /** SKU to replace. */
    public String c;
    /** Purchase token of the SKU to replace. */
    public String d;
    /** Profile id. */
    public String e;
    /** Proration mode. */
    public int f;
    public ArrayList<l_2> g;
    /** VR purchase. */
    public boolean h;

    public f(Object unused) {
    }
}
