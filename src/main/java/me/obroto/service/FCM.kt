/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into a system
 * notification that opens Main, unless the user has disabled notifications in AppPreferences. Each
 * new registration token is saved to AppPreferences.
 */
package me.obroto.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.core.prefs.AppPreferences
import me.obroto.R
import me.obroto.activity.Main

class FCM : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages, with no notification block, are ignored here.
        if (remoteMessage.notification != null) {
            val intent = Intent(applicationContext, Main::class.java)
            // Only shown when the user has not turned notifications off
            if (!AppPreferences.instance.isNotificationsDisabled()!!) {
                val context: Context = Main.getInstance()
                val title: String? = remoteMessage.notification!!.title
                val body: String? = remoteMessage.notification!!.body
                val pendingIntent: PendingIntent =
                    PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_ONE_SHOT)
                val notificationBuilder: NotificationCompat.Builder =
                    NotificationCompat.Builder(context, "obroto_channel").also {
                        it.setSmallIcon(R.drawable.ic_logo)
                        it.setContentTitle(title)
                        it.setContentText(body)
                        it.setAutoCancel(true)
                        it.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        it.setContentIntent(pendingIntent)
                    }
                val notificationManager: NotificationManager =
                    context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // The fixed id 1 makes each new message replace any earlier notification still on
                // screen.
                notificationManager.notify(1, notificationBuilder.build())
            }
        }
    }

    override fun onNewToken(token: String) {
        // Overwrites whatever token was stored before.
        AppPreferences.instance.setFcmToken(token)
    }
}
