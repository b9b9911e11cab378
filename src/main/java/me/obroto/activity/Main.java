package me.obroto.activity;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Bundle;

import app.billing.SubscriptionBilling;
import app.core.prefs.AppPreferences;

import unnamed.StartFragment;

/**
 * The launcher activity: opens the stored settings, the push channel and the billing connection,
 * then shows the start screen.
 */
public class Main extends Activity {
    private static Main instance;

    public SubscriptionBilling billing;

    public static Main getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so code started below can reach Main.getInstance().
        instance = this;
        AppPreferences.instance = new AppPreferences(getSharedPreferences("obroto", MODE_PRIVATE));
        // Notifications posted to obroto_channel need this channel to exist first.
        getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("obroto_channel", "Obroto", NotificationManager.IMPORTANCE_DEFAULT));
        billing = new SubscriptionBilling(this);
        selectInitialFragment();
    }

    /** Shows the start screen anew, so it reflects the current account. */
    public void selectInitialFragment() {
        // commitNow makes the new fragment and its binding exist when this returns.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new StartFragment()).commitNow();
    }
}
