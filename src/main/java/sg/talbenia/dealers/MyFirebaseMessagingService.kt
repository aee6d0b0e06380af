/*
 * Turns incoming FCM data messages into system notifications. onMessageReceived keeps only
 * messages with a title and fills in a placeholder body when none is sent. If the message has an
 * action, it builds a broadcast PendingIntent that hands the action to MyFireBaseMessageBroadcast
 * when tapped. sendNewMessageNotification builds the notification for the running API level and
 * posts it under a counter-based id. The action constants name the values the rest of the app
 * compares against.
 */
package sg.talbenia.dealers

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlin.math.absoluteValue

import sg.talbenia.base.extensions.getResourceColor
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.services.getNotificationChannel

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        const val GROUP_ID = "123987"

        //verification
        const val ACTION_VERIFICATION_APPROVED = "verification_approved"
        const val ACTION_VERIFICATION_REQUESTED = "verification_requested"

        //bid
        const val ACTION_BID_SURPASSES = "bid_surpassed"
        const val ACTION_BID_CREATED = "bid_created"
        const val ACTION_AUCTION_WON = "auction_won"
        const val ACTION_CAR_IN_PROCESSING = "tab_processing"

        //sell
        const val ACTION_AUCTION_PUBLISHED = "auction_published"
        const val ACTION_AUCTION_UPLOADED = "auction_uploaded"

        //system
        const val ACTION_CAMPAIGN_STARTED = "campaign_started"
        const val ACTION_ENDING_SOON = "auction_ending_soon"
        const val ACTION_START_SOON = "auction_start_soon"
        const val ACTION_NIGHT_NOTIFICATION = "night_notification"
        const val ACTION_MIDDAY_NOTIFICATION = "midday_notification"
        const val ACTION_MORNING_NOTIFICATION = "morning_notification"
        const val ACTION_REFRESH_NAV_BAR =
            "refresh_nav_bar"

        /**
         * This is a mutable counter seed, not a constant. It is pre-incremented on each post, so
         * notifications in one process never replace one another; it restarts from the same seed
         * in a new process.
         */
        var NOTIFICATION_ID = Math.abs(-1625021565)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        LogUtil.d("firebase==>" + remoteMessage.data.toString())

        // The non-negative hash of the message id becomes the PendingIntent request code, so each
        // message gets its own pending intent under FLAG_UPDATE_CURRENT. A missing id gives 0.
        val key = (remoteMessage.messageId?.hashCode() ?: 0).absoluteValue
        // Only messages carrying a title are shown as notifications
        if (!TextUtils.isEmpty(remoteMessage.data["title"])) {
            val title = remoteMessage.data["title"]
            var body = remoteMessage.data["body"]
            // A missing or empty body is replaced by the placeholder string, so the notification
            // always has text.
            if (TextUtils.isEmpty(body)) {
                body = getString(R.string.new_notif_desc_placeholder)
            }
            val action = remoteMessage.data["action"]
            LogUtil.d("firebase==>$action")
            // With no action there is no content intent, so tapping the notification launches
            // nothing.
            if (action.isNullOrEmpty()) {
                sendNewMessageNotification(title, body, null)
            } else {
                sendNewMessageNotification(title, body, toHomePagePendingIntent(action, key))
            }
        }
    }

    private fun sendNewMessageNotification(
        messageTitle: String?,
        messageBody: String?,
        pendingIntent: PendingIntent?
    ) {
        // Any failure while building or posting is logged and swallowed, and that message is then
        // not shown.
        try {
            var notification: Notification? = null
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // From Android O a notification must name an existing channel, so the channel is
            // registered before every post.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                    getNotificationChannel(
                        this
                    )
                )
                val builder =
                    Notification.Builder(this, getString(R.string.carro_channel_id))
                builder
                    .setSmallIcon(R.mipmap.ic_small_notification)
                    .setContentTitle(messageTitle)
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setColor(getResourceColor(this, R.color.colorPrimary))
                    .setContentIntent(pendingIntent)
                notification = builder.build()
            } else {
                // Before O channels don't exist, so sound and vibration are requested per
                // notification through the defaults instead.
                val builder = NotificationCompat.Builder(this, getString(R.string.carro_channel_id))
                builder
                    .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
                    .setSmallIcon(R.mipmap.ic_small_notification)
                    .setContentTitle(messageTitle)
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                notification = builder.build()
            }

            // The pre-increment means the first id posted is the seed plus one.
            notificationManager.notify(++NOTIFICATION_ID, notification)
        } catch (e: Exception) {
            LogUtil.e(e)
        }
    }

    /**
     * Wraps the action in a broadcast to MyFireBaseMessageBroadcast instead of starting an
     * activity, so the receiver can choose the screen when the notification is tapped.
     * FLAG_IMMUTABLE fixes the extras once the intent is created.
     */
    private fun toHomePagePendingIntent(
        action: String?,
        notificationId: Int
    ): PendingIntent {
        val notificationIntent = Intent(this, MyFireBaseMessageBroadcast::class.java)
        // The receiver shown does not check this action string; it reads only the "action" extra.
        notificationIntent.action = "sg.talbenia.dealers.nofityBroadcast"
        notificationIntent.putExtra("action", action)
        return PendingIntent.getBroadcast(
            this,
            notificationId,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
