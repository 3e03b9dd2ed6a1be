/*
 * Posts reminder notifications on the "REMINDER_CHANNEL" channel in three styles: custom
 * RemoteViews layouts, plain title and text, or text with a large icon fetched from a URL. Each
 * builder wraps a "dismiss" broadcast to NotificationObserver that carries the caller's extras.
 * That broadcast becomes the delete intent, which is optional in buildNormalNotification. Every
 * post goes through the shared NotificationManager under id 50, so a new notification replaces the
 * one shown before. createHighPriorityNotificationChannel should run before any build call,
 * because on Android 8.0 and later a notification posted to a channel that does not exist is not
 * shown. Image downloads go through urlToBitmap on the supplied scope, and the notification is
 * posted or re-posted when they finish.
 */
package level.game.level_core.data

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import level.game.level_core.R
import level.game.level_core.extensions.urlToBitmap
import level.game.level_core.receivers.NotificationObserver

class InAppNotificationBuilder(val context:Context,val coroutineScope:CoroutineScope = CoroutineScope(Dispatchers.IO)) {
    /**
     * Looked up once from the constructor's context and used for every post, including the second
     * post after an image download.
     */
    private val notificationManager = context.getSystemService(NotificationManager::class.java) as NotificationManager

    /**
     * Posts at once with the custom layouts. If image is non-empty, it posts again under the same
     * id after the picture arrives.
     */
    fun buildCustomNotifications(title: String, desc: String, iconId: Int = 0, notificationExtras:Map<String,String>,intent: PendingIntent, image: String) {

        // dismiss broadcast to NotificationObserver
        val NotificationObserverIntent = Intent(context,NotificationObserver::class.java).apply {
            action = "dismiss"
            // Add extras if provided
            if (notificationExtras.isNotEmpty()) {
                for ((key, value) in notificationExtras) {
                    putExtra(key, value)
                }
            }
        }

        val customNotificationView = RemoteViews(context.packageName, R.layout.big_view)
        val customSmallNotificationView = RemoteViews(context.packageName, R.layout.small_view)
        customNotificationView.setTextViewText(R.id.level_user_message_noti, title)
        // All three builders use request code 0 with the same action and component. Extras do not
        // count when PendingIntents are matched, so FLAG_UPDATE_CURRENT swaps the extras of any
        // earlier dismiss intent for these. FLAG_ONE_SHOT lets it fire only once.
        val dismissPendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            NotificationObserverIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, "REMINDER_CHANNEL")
            .setSmallIcon(R.drawable.stat_notify)
            .setContentIntent(intent)
            .setDeleteIntent(dismissPendingIntent)
            .setStyle(NotificationCompat.BigPictureStyle())
            .setCustomContentView(customNotificationView)
            .setCustomBigContentView(customSmallNotificationView)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)

        // Zero means no large icon; any other value is decoded as a drawable resource.
        if (iconId != 0) {
            val logoBitmap = BitmapFactory.decodeResource(context.resources, iconId)
            builder.setLargeIcon(logoBitmap)
        }

        // The first post happens without the remote image, so the notification appears before the
        // download ends.
        notificationManager.notify(50, builder.build())

        if (image.isNotEmpty()) {
            urlToBitmap(coroutineScope, image, context, { bitmap ->
                val bm = bitmap.copy(Bitmap.Config.ARGB_8888, false)
                customNotificationView.setImageViewBitmap(R.id.img_small_icon, bm)
                // Re-posting under id 50 updates the shown notification in place, and
                // setOnlyAlertOnce keeps this update from alerting again.
                notificationManager.notify(50, builder.build())
            }, {
                // image load failures are ignored
            })
        }


    }

    /**
     * Calling this again does not change an existing channel's importance; only its name and
     * description are updated.
     */
    fun createHighPriorityNotificationChannel() {

        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel("REMINDER_CHANNEL", "REMINDER_NOTIFICATION_CHANNEL", importance).apply {
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            description = "channel for reminder notifications"
        }

        val notificationManager: NotificationManager =
            context.getSystemService(NotificationManager::class.java) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    fun buildNormalNotification(title: String, desc: String, iconId: Int = 0,notificationExtras:Map<String,String>, intent: PendingIntent,observeDismiss:Boolean) {

        // dismiss broadcast to NotificationObserver
        val NotificationObserverIntent = Intent(context,NotificationObserver::class.java).apply {
            action = "dismiss"
            // Add extras if provided
            if (notificationExtras.isNotEmpty()) {
                for ((key, value) in notificationExtras) {
                    putExtra(key, value)
                }
            }
        }
        val dismissPendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            NotificationObserverIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, "REMINDER_CHANNEL")
            .setSmallIcon(R.drawable.stat_notify)
            .setContentTitle(title)
            .setContentText(desc)
            .setContentIntent(intent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true) // Dismiss on tap

        // When false, swiping the notification away sends nothing to NotificationObserver. The
        // dismiss PendingIntent above is still created, though, and still replaces the extras of
        // earlier ones.
        if (observeDismiss) {
            builder.setDeleteIntent(dismissPendingIntent)
        }
        if (iconId != 0) {
            val logoBitmap = BitmapFactory.decodeResource(context.resources, iconId)
            builder.setLargeIcon(logoBitmap)
        }

        notificationManager.notify(50, builder.build())


    }

    fun buildNotificationUsingImageUrl(image: String, title: String, desc: String,notificationExtras:Map<String,String> = emptyMap(), pendingIntent: PendingIntent,observeDismiss:Boolean) {

        // dismiss broadcast to NotificationObserver
        val NotificationObserverIntent = Intent(context,NotificationObserver::class.java).apply {
            action = "dismiss"
            // Add extras if provided
            if (notificationExtras.isNotEmpty()) {
                for ((key, value) in notificationExtras) {
                    putExtra(key, value)
                }
            }
        }
        val dismissPendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            NotificationObserverIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The second setStyle call replaces the first, so the expanded text shows desc, not title.
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, "REMINDER_CHANNEL")
            .setSmallIcon(R.drawable.stat_notify)
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(title))
            .setContentText(desc)
            .setStyle(NotificationCompat.BigTextStyle().bigText(desc))
            .setContentIntent(pendingIntent)
            .setDeleteIntent(dismissPendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)

        // the notification is posted once the image load has finished
        urlToBitmap(coroutineScope, image, context, {
            // On success the notification is posted with the image as its large icon.
            builder.setLargeIcon(it)
            notificationManager.notify(50, builder.build())
        }, {
            // a failed image load posts the notification without a large icon
            notificationManager.notify(50, builder.build())
        })


    }
}
