/*
 * Drives the FCM service with intents shaped as Firebase delivers them: a notification message, a
 * data-only message and a new token. Main is started first because its onCreate fills
 * AppPreferences.instance and creates the "obroto_channel" notification channel. Results are read
 * from the notification posted with id 1 and from the "obroto" preferences.
 */
package me.obroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.obroto.activity.Main;
import me.obroto.service.FCM;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Main main;

    @Before
    public void startMain() {
        main = Robolectric.buildActivity(Main.class).setup().get();
    }

    private void deliver(Intent intent) {
        // create and then startCommand run the service's onCreate and onStartCommand with this
        // intent, as the system would for one delivery, with flags 0 and start id 1.
        Robolectric.buildService(FCM.class, intent).create().startCommand(0, 1);
    }

    private static Intent message(String title, String body) {
        // The gcm.notification.* extras carry a notification payload. A message without them is
        // data-only.
        return new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", title).putExtra("gcm.notification.body", body);
    }

    private NotificationManager notifications() {
        return main.getSystemService(NotificationManager.class);
    }

    @Test
    public void messagePostsANotificationThatOpensMain() {
        deliver(message("Hello", "A new session"));

        // Looks up only id 1, so this expects the service to post under that id.
        Notification notification = shadowOf(notifications()).getNotification(1);
        assertEquals("obroto_channel", notification.getChannelId());
        assertEquals(R.drawable.ic_logo, notification.getSmallIcon().getResId());
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new session", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Main.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void disabledNotificationsAndDataOnlyMessagesPostNothing() {
        // Only a data extra, with no title or body, so nothing should be posted.
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("session", "42"));
        assertNull(shadowOf(notifications()).getNotification(1));

        // Written straight into the file that isNotificationsDisabled reads. apply updates memory
        // at once, so the next delivery sees the flag.
        main.getSharedPreferences("obroto", 0).edit().putBoolean("NOTIFICATIONS_DISABLED", true).apply();
        deliver(message("Hello", "A new session"));
        assertNull(shadowOf(notifications()).getNotification(1));
    }

    @Test
    public void newTokenIsStored() {
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-7"));

        assertEquals("token-7", main.getSharedPreferences("obroto", 0).getString("FCM_TOKEN", null));
    }
}
