package i.b.a.a;

/**
 * Part of the Play Billing library stand-in (see d): the billing client type.
 */
public abstract class c_2 {
}
