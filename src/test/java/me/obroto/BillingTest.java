/*
 * Runs Main against a BillingStore binder registered as the Play Store billing service and a
 * MockWebServer as the app's server, then drives purchases through the PURCHASES_UPDATED
 * broadcast. Each test starts once the weekly and monthly details are cached. Outcomes are read
 * from toasts, Analytics log lines, the "obroto" preferences, started activities and the start
 * fragment's identity.
 */
package me.obroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.vending.billing.BillingStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.billing.SubscriptionBilling;
import me.obroto.activity.Main;
import unnamed.StartFragment;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private final MockWebServer server = new MockWebServer();
    private BillingStore store;
    private Main main;

    @Before
    public void startWithStore() throws Exception {
        // The caches are static and outlive a test, so they are cleared before the await below
        // looks for new values.
        SubscriptionBilling.weeklySkuDetails = null;
        SubscriptionBilling.monthlySkuDetails = null;
        server.start();
        // API.getService reads this property for its base URL, so purchase validation goes to the
        // mock server.
        System.setProperty("obroto.api.url", server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        // The service and its BIND filter let the billing client resolve the billing service.
        // setComponentNameAndServiceForBindService then hands bindService the BillingStore binder.
        ComponentName service = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        store = new BillingStore(app);
        shadowOf(app).setComponentNameAndServiceForBindService(service, store);
        store.products.put("me.obroto.week", "{\"productId\":\"me.obroto.week\",\"type\":\"subs\",\"price\":\"$1.99\"}");
        store.products.put("me.obroto.month", "{\"productId\":\"me.obroto.month\",\"type\":\"subs\",\"price\":\"$4.99\"}");
        // setup runs create, start and resume. The details arrive later, so the test waits for the
        // monthly one.
        main = Robolectric.buildActivity(Main.class).setup().get();
        await(() -> SubscriptionBilling.monthlySkuDetails != null);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms each round: about five
     * seconds for work on other threads, such as Retrofit calls, to post back. The final assert
     * fails the test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Sends the broadcast that ProxyBillingActivity sends, with a response code and purchase JSON
     * strings. Idling runs its receiver on the main thread.
     */
    private void purchasesUpdated(int responseCode, String... purchases) {
        main.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .putExtra("RESPONSE_CODE", responseCode)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Arrays.asList(purchases))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches by prefix, so a caller can check just an event name or its full JSON.
     */
    private static boolean logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.startsWith(start));
    }

    private StartFragment startScreen() {
        return (StartFragment) main.getFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void setupCachesBothSubscriptions() {
        assertEquals("$1.99", SubscriptionBilling.weeklySkuDetails.a());
        assertEquals("me.obroto.month", SubscriptionBilling.monthlySkuDetails.b());
    }

    @Test
    public void buyingStartsTheStoresPurchaseScreenOrReportsItsError() {
        main.billing.launchBillingFlow(SubscriptionBilling.weeklySkuDetails);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(started.getParcelableExtra("BUY_INTENT"));

        // With the monthly product gone, the store's getBuyIntent answers 4 with no BUY_INTENT, so
        // no purchase screen starts and an error toast appears instead.
        store.products.remove("me.obroto.month");
        main.billing.launchBillingFlow(SubscriptionBilling.monthlySkuDetails);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Subscription error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void canceledAndFailedPurchasesAreToldApart() {
        // Response 1 is user-canceled and 6 below is a general error. Only the error should be
        // logged as PurchaseFailed.
        purchasesUpdated(1);
        assertEquals("Subscription canceled", ShadowToast.getTextOfLatestToast());
        assertFalse(logged("Analytics", "PurchaseFailed"));

        purchasesUpdated(6);
        assertEquals("Subscription error", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("Analytics", "PurchaseFailed {\"ID\":0,\"Source\":\"Subscription\"}"));
    }

    @Test
    public void validatedPurchaseSubscribesAndReloadsTheStartScreen() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"message\":\"ok\"}"));
        // Owning token-1 makes the store's acknowledgePurchase answer 0. token-3 in the next test
        // is not owned and gets 8.
        store.purchases.add("token-1");
        StartFragment before = startScreen();
        // Two purchases arrive, but only GPA.1 is expected at the server: one request, with the
        // weekly product's fields.
        purchasesUpdated(0,
                "{\"orderId\":\"GPA.1\",\"productId\":\"me.obroto.week\",\"purchaseToken\":\"token-1\",\"purchaseState\":0}",
                "{\"orderId\":\"GPA.2\",\"productId\":\"me.obroto.month\",\"purchaseToken\":\"token-2\",\"purchaseState\":4}");

        await(() -> logged("Analytics", "Purchase status"));
        // ResultFromGplay and DebugFromGplay carry the store's acknowledge answer: 0 and empty
        // here, 8 with its message in the rejected case.
        assertTrue(logged("Analytics", "Purchase status {\"Order id\":\"GPA.1\",\"Token\":\"token-1\",\"State\":1,"
                + "\"Applied\":\"yes\",\"DebugFromGplay\":\"\",\"ResultFromGplay\":0}"));
        // The recorded request's form body must carry the three fields that APIService documents.
        RecordedRequest request = server.takeRequest();
        assertEquals("/verifyPurchase", request.getPath());
        String form = request.getBody().readUtf8();
        for (String field : new String[] {"type=subscription", "purchase_token=token-1", "product_id=me.obroto.week"}) {
            assertTrue(form, form.contains(field));
        }
        await(() -> logged("Analytics", "subscribe"));
        assertTrue(logged("Analytics", "subscribe {\"ID\":0,\"price\":\"$1.99\",\"quantity\":1}"));
        assertEquals(32, main.getSharedPreferences("obroto", 0).getInt("ACCOUNT_STATUS", 0));
        // A different fragment instance shows the start screen was replaced.
        assertNotSame(before, startScreen());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void rejectedPurchaseChangesNothing() throws Exception {
        // A 400 answer still arrives through onResponse with a null body and code 400, so
        // rejection takes the response path, not onFailure.
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"message\":\"invalid\"}"));
        StartFragment before = startScreen();
        purchasesUpdated(0, "{\"orderId\":\"GPA.3\",\"productId\":\"me.obroto.week\",\"purchaseToken\":\"token-3\"}");

        await(() -> logged("Analytics", "Purchase status"));
        assertTrue(logged("Analytics", "Purchase status {\"Order id\":\"GPA.3\",\"Token\":\"token-3\",\"State\":1,"
                + "\"Applied\":\"yes\",\"DebugFromGplay\":\"Item is not owned by the user.\",\"ResultFromGplay\":8}"));
        server.takeRequest();
        // A second of looper time, a real sleep and another idle give any late callback a chance
        // to run before the checks that nothing changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(logged("Analytics", "subscribe"));
        // contains is used instead of getInt, which would give 0 both for a stored 0 and for no
        // write.
        assertFalse(main.getSharedPreferences("obroto", 0).contains("ACCOUNT_STATUS"));
        assertSame(before, startScreen());
    }
}
