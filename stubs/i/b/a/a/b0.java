package i.b.a.a;

/**
 * Part of the Play Billing library stand-in (see d): a SKU query that took too long.
 */
public final class b0 implements Runnable {
    private final m_2 listener;

    public b0(m_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(w.o, null);
    }
}
