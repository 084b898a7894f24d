/*
 * Receives Firebase push messages, reports delivery events for them to the Adobe SDK through
 * MobileCore.trackAction, and shows each message as a notification. onMessageReceived tracks a
 * received event when the payload carries both _mId and _dId. sendNotification then copies the
 * payload into a Bundle that is attached to both the tap intent and the dismiss intent, so later
 * tracking can read the same ids back. The companion functions handleTracking and
 * notificationDismissed take such a Bundle and send their events. All three tracking paths
 * silently skip a message that lacks either id. onNewToken keeps the push identifier in step with
 * Firebase token refreshes.
 */
package io.zalvaro.blaze.crm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.adobe.marketing.mobile.MobileCore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.zalvaro.blaze.R
import io.zalvaro.blaze.StartActivity
import io.zalvaro.blaze.web.WebViewActivity
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

class CrmNotificationService : FirebaseMessagingService() {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Crm.CrmNotificationService")

        private const val NOTIFICATION_BODY_FIELD = "body"
        private const val NOTIFICATION_TITLE_FIELD = "title"
        private const val NOTIFICATION_URI_FIELD = "uri"
        /**
         * _mId is sent as the broadlogId and _dId as the deliveryId in every tracked context map.
         */
        private const val NOTIFICATION_M_ID = "_mId"
        private const val NOTIFICATION_D_ID = "_dId"

        private const val NOTIFICATION_DELIVERY_ID = "deliveryId"
        private const val NOTIFICATION_BROADLOG_ID = "broadlogId"
        private const val NOTIFICATION_ACTION = "action"
        /**
         * These are values for the action key in the tracked context, and each trackAction call
         * sends exactly one of them.
         */
        private const val NOTIFICATION_CLICK_TRACKING = "2"
        private const val NOTIFICATION_OPEN_TRACKING = "1"
        private const val NOTIFICATION_RECEIVED = "7"
        private const val NOTIFICATION_ACTION_TRACKING = "tracking"

        /**
         * Both values are constant, so every message reuses the same notification slot and the
         * same tap PendingIntent, and a new message replaces the previous notification instead of
         * stacking.
         */
        private const val REQUEST_CODE = 333
        private const val NOTIFICATION_ID = 456

        private const val CHANNEL_ID = "io.zalvaro.blaze.crm.channel"

        /**
         * Sends two tracking actions, first with action 2 and then with action 1. It reuses one
         * map and overwrites only the action value, so both events carry the same delivery and
         * broadlog ids.
         */
        fun handleTracking(data: Bundle) {
            val dId = data.getString(NOTIFICATION_D_ID)
            val mId = data.getString(NOTIFICATION_M_ID)

            if (mId != null && dId != null) {
                val contextData = hashMapOf(
                    NOTIFICATION_DELIVERY_ID to dId,
                    NOTIFICATION_BROADLOG_ID to mId
                )
                contextData[NOTIFICATION_ACTION] = NOTIFICATION_CLICK_TRACKING
                MobileCore.trackAction(NOTIFICATION_ACTION_TRACKING, contextData)

                contextData[NOTIFICATION_ACTION] = NOTIFICATION_OPEN_TRACKING
                MobileCore.trackAction(NOTIFICATION_ACTION_TRACKING, contextData)
            }
        }

        /**
         * Sends a single tracking action with both ids, and sends nothing when either extra is
         * missing from the Bundle.
         */
        fun notificationDismissed(data: Bundle) {
            val dId = data.getString(NOTIFICATION_D_ID)
            val mId = data.getString(NOTIFICATION_M_ID)

            if (mId != null && dId != null) {
                val contextData = hashMapOf(
                    NOTIFICATION_DELIVERY_ID to dId,
                    NOTIFICATION_BROADLOG_ID to mId,
                    NOTIFICATION_ACTION to NOTIFICATION_CLICK_TRACKING
                )

                MobileCore.trackAction(NOTIFICATION_ACTION_TRACKING, contextData)
            }
        }
    }

    /**
     * Tracking needs both ids, but a notification is posted for every message. An empty payload
     * still yields a notification, with a null title and null text.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data

        DvltLog.i(TAG, "New message from FCM received: $data")

        if (data.isNotEmpty()) {
            val mId = data[NOTIFICATION_M_ID]
            val dId = data[NOTIFICATION_D_ID]

            if (mId != null && dId != null) {
                MobileCore.trackAction(
                    NOTIFICATION_ACTION_TRACKING, hashMapOf(
                        NOTIFICATION_DELIVERY_ID to dId,
                        NOTIFICATION_BROADLOG_ID to mId,
                        NOTIFICATION_ACTION to NOTIFICATION_RECEIVED
                    )
                )
            }
        }

        sendNotification(remoteMessage)
    }

    /**
     * Firebase calls this when the token changes, and forwarding it keeps Adobe's push identifier
     * current after the one-time fetch in initializeAcs.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        DvltLog.d(TAG, "New token from FCM received: $token")
        MobileCore.setPushIdentifier(token)
    }

    private fun sendNotification(message: RemoteMessage) {
        val bundle = Bundle()

        // Each payload entry becomes a string extra, so the tap and dismiss paths can later read
        // _mId and _dId from the intent.
        for (key in message.data.keys) {
            bundle.putString(key, message.data[key])
        }

        val notificationDismissedIntent =
            Intent(this, NotificationDismissedReceiver::class.java).apply {
                putExtras(bundle)
            }

        // A missing uri and an empty one both fall back to StartActivity, and any other value
        // opens WebViewActivity on it.
        val uri = message.data[NOTIFICATION_URI_FIELD] ?: ""

        val startAppIntent = if (uri.isNotEmpty()) {
            WebViewActivity.intentFor(this, uri)
        } else {
            Intent(this, StartActivity::class.java)
        }

        // CLEAR_TOP reuses the target activity if it is already in the task and closes the
        // activities above it, instead of stacking another copy.
        startAppIntent.apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtras(bundle)
        }

        // FLAG_IMMUTABLE exists only from API 23. ONE_SHOT lets each PendingIntent fire once, and
        // UPDATE_CURRENT gives it this message's extras where an earlier message's is still unsent.
        val flag = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }

        // The dismiss broadcast uses request code 0 and the tap intent uses REQUEST_CODE, and each
        // is constant, so every message reuses the same two PendingIntents.
        val deleteActionPendingIntent =
            PendingIntent.getBroadcast(applicationContext, 0, notificationDismissedIntent, flag)

        val clickActionPendingIntent =
            PendingIntent.getActivity(this, REQUEST_CODE, startAppIntent, flag)

        // Auto-cancel removes the notification on tap, while swiping it away fires the delete
        // intent to NotificationDismissedReceiver.
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ico_app_statusbar)
            .setContentTitle(message.data[NOTIFICATION_TITLE_FIELD])
            .setContentText(message.data[NOTIFICATION_BODY_FIELD])
            .setAutoCancel(true)
            .setContentIntent(clickActionPendingIntent)
            .setDeleteIntent(deleteActionPendingIntent)

        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26. The channel is created once with high importance and
        // then reused, so later edits to its name or importance here do not change a channel that
        // already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            manager.getNotificationChannel(CHANNEL_ID) == null
        ) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                resources.getString(R.string.notification_channelsName_CRM),
                NotificationManager.IMPORTANCE_HIGH
            )

            manager.createNotificationChannel(channel)
        }

        manager.notify(NOTIFICATION_ID, builder.build())
    }
}
