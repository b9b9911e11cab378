package i.b.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.android.vending.billing.BillingStore;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the Play Billing library (served only as an aar), under the names the app's code
 * uses: the billing client. It binds to the Play Store's billing service (a stand-in here:
 * com.android.vending.billing.BillingStore), asks it on a worker thread and answers its listeners
 * on the main thread.
 */
public final class d extends c_2 {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a_5;
    public final String b_3 = "3.0.3";
    public final z d_4;
    public final Context e;
    public final Context f;
    public a h;
    /**
     * What the service supports, from the highest billing API version it answers for
     * subscriptions: subscriptions (3), their update (5), extra buy-intent params (6), pending
     * purchases with acknowledge (9) and multi-item purchases (9).
     */
    public boolean i_3, j, l, n, r;
    /** Pending purchases are enabled. */
    public final boolean s;
    /** Account name for buy intents. */
    public String u;
    BillingStore service;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "BillingClient");
        thread.setDaemon(true);
        return thread;
    });

    public d(boolean enablePendingPurchases, Context context, k_2 listener) {
        s = enablePendingPurchases;
        e = context.getApplicationContext();
        f = context;
        d_4 = new z(e, listener);
    }

    /** Ready: connected to the service. */
    public boolean a() {
        return a_5 == 2 && service != null && h != null;
    }

    /** Hands a result to the purchases listener, with no purchases. */
    public void b(g_2 billingResult) {
        mainHandler.post(() -> d_4.b.a_5.a(billingResult, null));
    }

    /**
     * Runs the callable on a worker thread; past the timeout it is cancelled and onTimeout runs.
     * Null when it cannot be run.
     */
    public Future<?> c(Callable<?> callable, long timeoutMs, Runnable onTimeout) {
        try {
            Future<?> future = executor.submit(callable);
            mainHandler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    i.d.a.b.f.g.a.g("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, timeoutMs * 95 / 100);
            return future;
        } catch (RuntimeException ex) {
            i.d.a.b.f.g.a.g("BillingClient", "Async task throws exception " + ex);
            return null;
        }
    }

    /** The result for a request that could not reach the service. */
    public g_2 e() {
        return w.n;
    }

    /** The service's answer as a result. */
    static g_2 result(Bundle answer) {
        g_2.a builder = g_2.a();
        builder.a = i.d.a.b.f.g.a.a(answer, "BillingClient");
        builder.b = i.d.a.b.f.g.a.f(answer, "BillingClient");
        return builder.a();
    }

    /** The connection to the billing service; reports setup and disconnection to its listener. */
    public final class a implements ServiceConnection {
        private final e listener;

        public a(e listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            i.d.a.b.f.g.a.d("BillingClient", "Billing service connected.");
            // This is a direct cast, so the service must run in this process, while the library
            // goes through an AIDL interface.
            service = (BillingStore) binder;
            c(() -> {
                int version = 9;
                while (version >= 3 && service.isBillingSupported(version, "subs") != 0) {
                    version--;
                }
                i_3 = version >= 3;
                j = version >= 5;
                l = version >= 6;
                n = version >= 9;
                r = version >= 9;
                a_5 = i_3 ? 2 : 0;
                g_2 billingResult = i_3 ? w.m : w.c;
                mainHandler.post(() -> listener.b(billingResult));
                return null;
            }, 30000L, () -> {
                a_5 = 0;
                listener.b(w.o);
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            i.d.a.b.f.g.a.g("BillingClient", "Billing service disconnected.");
            service = null;
            a_5 = 0;
            listener.a();
        }
    }
}
