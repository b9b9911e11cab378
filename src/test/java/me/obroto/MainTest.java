/*
 * Starts Main under Robolectric with no Play Store billing service registered. It checks that the
 * start screen's list is shown with a SessionAdapter, that the billing client logs that it is
 * unavailable, that no subscription details get cached, and that Main.getInstance returns this
 * activity.
 */
package me.obroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.billing.SubscriptionBilling;
import app.tracker.adapter.SessionAdapter;
import me.obroto.activity.Main;
import unnamed.StartFragment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void launcherStartsMainWithItsStartScreenAndNoPlayStore() {
        // These fields are static and can keep values set by earlier tests, so they are cleared
        // before the null checks below.
        SubscriptionBilling.weeklySkuDetails = null;
        SubscriptionBilling.monthlySkuDetails = null;
        Main main = Robolectric.buildActivity(Main.class, new Intent(Intent.ACTION_MAIN)).setup().get();

        StartFragment start = (StartFragment) main.getFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(start.getBinding().recyclerView.isShown());
        assertTrue(start.getBinding().recyclerView.getAdapter() instanceof SessionAdapter);
        // No binder is registered for the billing service here, unlike in BillingTest, so the
        // client cannot bind and logs this exact message.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream()
                .anyMatch(log -> log.msg.equals("Billing service unavailable on device.")));
        assertNull(SubscriptionBilling.weeklySkuDetails);
        assertNull(SubscriptionBilling.monthlySkuDetails);
        assertEquals(main, Main.getInstance());
        System.out.println(main.getTitle() + " shows " + start.getClass().getSimpleName() + ", listing a "
                + start.getBinding().recyclerView.getAdapter().getClass().getSimpleName());
    }
}
