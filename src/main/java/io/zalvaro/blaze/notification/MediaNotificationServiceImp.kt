package io.zalvaro.blaze.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.getDrawableRes
import io.zalvaro.blaze.common.resources.wording.getStringRes
import io.zalvaro.blaze.common.sources.metadata.GroupState.PlaybackAction
import io.zalvaro.blaze.home.controller.PlayerControllerActivity
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import javax.inject.Inject

/**
 * Service that shows the media notification.
 *
 * The [MediaNotificationPresenter] provides a new state, and it's up for us to show it in the system notification bar.
 */
@AndroidEntryPoint
internal class MediaNotificationServiceImp :
    Hilt_MediaNotificationServiceImp(),
    MediaNotificationService {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.notification.MediaNotificationServiceImp")
        private const val CHANNEL_ID = "io.zalvaro.blaze.notification.media.channel"
        /**
         * One id for startForeground, notify and cancel, so each update replaces the same
         * notification instead of adding a new one.
         */
        private const val NOTIFICATION_ID = 412
        private const val REQUEST_CODE = 501

        fun intentFor(context: Context) = Intent(context, MediaNotificationServiceImp::class.java)

        @SuppressLint("InlinedApi")
        private val foregroundType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            else 0
    }

    @Inject lateinit var presenter: MediaNotificationPresenter

    /**
     * Notification manager used to send notifications.
     */
    private val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Fallback bitmap used if we have no artwork to display
     */
    private val notificationIconPlaceholder: Bitmap by lazy {
        // Decoded once on first use and reused for every state that has no cover.
        BitmapFactory.decodeResource(resources, R.drawable.ico_devialet_notif)
    }

    private val broadcastReceiver: Receiver by lazy {
        Receiver()
    }

    /**
     * We initialize the Notification builder with all the common parameters
     */
    private fun getBaseNotificationBuilder(): NotificationCompat.Builder {
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setShowWhen(false)
            .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
            .setSmallIcon(R.drawable.ico_app_statusbar)
    }

    /**
     * We are not allowing binding to this service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        DvltLog.w(TAG, "This service is not bindable")
        return null
    }

    override fun onCreate() {
        super.onCreate()
        DvltLog.i(TAG, "Service created")
        // We setup our broadcast receiver with all the playback actions we want to receive
        val broadcastReceiverFilter = IntentFilter().apply {
            // Only mapped actions are registered, so buttons falling back to the noop action never
            // reach the receiver.
            playbackActionIntentMap.values.forEach { key -> addAction(key) }
        }
        // Not exported, so only broadcasts from this app's own pending intents are delivered.
        ContextCompat.registerReceiver(this, broadcastReceiver, broadcastReceiverFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        setupChannel()
        // We ask the presenter to prepare its own stuff.
        presenter.onAttach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        DvltLog.i(TAG, "Service destroyed")
        // The presenter is detached first so it cannot push a new notification after the cancel
        // below.
        presenter.onDetach()
        // We make sure that we remove the notification
        notificationManager.cancel(NOTIFICATION_ID)
        unregisterReceiver(broadcastReceiver)
    }

    override fun updateNotification(state: MediaNotificationState) {
        DvltLog.d(TAG, "Updating notification: $state")
        val notification = buildNotification(state)
        // Leaving the foreground keeps the notification visible; only removeNotification takes it
        // away.
        if (state.isForeground) {
            if (state.canMoveToForeground) {
                try {
                    ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, foregroundType)
                } catch (throwable: Exception) {
                    DvltLog.w(TAG, "Failed to move the service to the foreground: ${throwable.message}")
                    // If we failed to start foreground, we simply show a notification.
                    notificationManager.notify(NOTIFICATION_ID, notification)
                }
            } else {
                // If we don't want to move to foreground, we simply show a notification.
                notificationManager.notify(NOTIFICATION_ID, notification)
            }
        } else {
            // We're removing the service from its foreground state, but keeping the notification
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)
            notificationManager.notify(NOTIFICATION_ID, notification)
        }
    }

    override fun removeNotification() {
        DvltLog.i(TAG, "Removing notification")
        // REMOVE drops the foreground state and the notification together.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        // A detached or plain notification is not covered by REMOVE, so it is cancelled as well.
        notificationManager.cancel(NOTIFICATION_ID)
    }

    private fun setupChannel() {
        // Notification channels don't exist on API < 26
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // If already initialized, exit.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) != null) {
            DvltLog.i(TAG, "Channel already initialized")
            return
        }

        val name = getString(R.string.systemControler_notification_headline)
        val description = getString(R.string.systemControler_notification_description)
        // Low importance shows the notification without sound or heads-up popup.
        val importance = NotificationManager.IMPORTANCE_LOW
        val channel = NotificationChannel(CHANNEL_ID, name, importance)
        channel.description = description
        channel.setShowBadge(false)
        notificationManager.createNotificationChannel(channel)
        DvltLog.i(TAG, "Channel initialized")
    }

    private fun buildNotification(state: MediaNotificationState): Notification {
        val nBuilder = getBaseNotificationBuilder()
            .setContentIntent(buildIntent(state))
            .setContentTitle(state.groupState.title)
            .setContentText(state.groupState.content)
            .setSubText(state.groupState.subtext)
            .setLargeIcon(state.coverBitmap ?: notificationIconPlaceholder)

        // Fixed order of five actions: volume down at index 0, volume up at index 4, and the three
        // state actions at 1 to 3.
        val actions = listOf(
            PlaybackAction.VolumeDown,
            state.playbackActions.action1,
            state.playbackActions.action2,
            state.playbackActions.action3,
            PlaybackAction.VolumeUp
        )
        actions
            .map(::buildNotificationAction)
            .forEach(nBuilder::addAction)

        nBuilder.setStyle(
            androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(state.mediaSessionToken)
                .setShowActionsInCompactView(*buildCompactModeIndex(actions))
        )

        return nBuilder.build()
    }

    private fun buildIntent(state: MediaNotificationState): PendingIntent {
        // When we're pressing to open the notification, two activities will open (selector and controller)
        val selectorIntent = PlayerSelectorActivity.intentFor(this)
        selectorIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // FLAG_IMMUTABLE exists only from M; recent targets require a mutability flag on every
        // pending intent.
        val intentFlags =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // Controller opens on top of the selector, so back returns to the selector;
        // FLAG_UPDATE_CURRENT swaps in the current group id.
        return PendingIntent.getActivities(
            this,
            REQUEST_CODE,
            arrayOf(
                selectorIntent,
                PlayerControllerActivity.intentFor(this, state.groupState.groupId)
            ),
            intentFlags
        )
    }

    /**
     * Builds a notification action from a PlaybackAction.
     */
    private fun buildNotificationAction(action: PlaybackAction): NotificationCompat.Action {
        // Actions with no drawable or string still get a button, with icon 0 and an empty title.
        val icon = action.getDrawableRes() ?: 0
        val title = action.getStringRes()?.let(::getString) ?: ""
        val intentAction = playbackActionIntentMap[action] ?: "io.zalvaro.blaze.notification.noop"
        val intent = Intent(intentAction)
        val intentFlags =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // All buttons share REQUEST_CODE; they stay distinct only because their intent actions
        // differ, so unmapped actions share one noop pending intent.
        val pendingIntent = PendingIntent.getBroadcast(this, REQUEST_CODE, intent, intentFlags)
        return NotificationCompat.Action(icon, title, pendingIntent)
    }

    /**
     * In compact mode, we only show the volume, play/pause and mute actions
     */
    private fun buildCompactModeIndex(
        actions: List<PlaybackAction>
    ): IntArray {
        // Example: [VolumeDown, Previous, TogglePlay, Next, VolumeUp] gives [0, 2, 4].
        return actions.mapIndexedNotNull { index, action ->
            when (action) {
                PlaybackAction.VolumeUp,
                PlaybackAction.VolumeDown,
                PlaybackAction.Play,
                PlaybackAction.Pause,
                PlaybackAction.Mute,
                PlaybackAction.Unmute,
                PlaybackAction.TogglePlay -> index
                else -> null
            }
        }.toIntArray()
    }

    private inner class Receiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            DvltLog.i(TAG, "Received broadcast intent with action ${intent?.action}")
            // Broadcasts without an action are logged and dropped.
            intent?.action?.let(presenter::onNotificationAction)
        }
    }
}
