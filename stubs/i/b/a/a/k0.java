package i.b.a.a;

/**
 * Part of the Play Billing library stand-in (see d): an acknowledge that took too long.
 */
public final class k0 implements Runnable {
    private final b listener;

    public k0(b listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(w.o);
    }
}
