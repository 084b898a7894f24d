/*
 * Watches group-state events and, when the media session starts playing, schedules a foreground
 * task that starts the media notification service. Each notification-state event is reduced to a
 * playback-state integer, repeats are dropped, and the result is handled on the main thread.
 * Nothing is watched until initialize is called. Starting the service is delayed, retried and
 * allowed to fail quietly.
 */
package io.zalvaro.blaze.notification

import android.annotation.SuppressLint
import android.support.v4.media.session.PlaybackStateCompat
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager
import io.zalvaro.blaze.utils.ActivityMonitor
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class MediaNotificationManagerImp(
    private val application: BlazeApplication,
    private val activityMonitor: ActivityMonitor,
    private val groupStateManager: GroupStateManager
) : MediaNotificationManager {

    private var notificationStateWatcher: Disposable? = null

    @SuppressLint("CheckResult")
    override fun initialize() {
        notificationStateWatcher = groupStateManager
            .observe
            .ofType(GroupStateManager.Event.NotificationStateChanged::class.java)
            .map {
                // A missing notification state or playback state counts as STATE_NONE. A later
                // switch back to playing therefore still passes distinctUntilChanged.
                groupStateManager.notificationState?.mediaSessionPlaybackState?.state
                    ?: PlaybackStateCompat.STATE_NONE
            }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onPlaybackStateChanged)
        DvltLog.i(TAG, "Initialized")
    }

    private fun onPlaybackStateChanged(state: Int) {
        // Only STATE_PLAYING triggers work; every other state is ignored.
        when (state) {
            PlaybackStateCompat.STATE_PLAYING -> {
                // Clears any pending start queued under the same tag before queuing a new one.
                activityMonitor.dropScheduledForegroundTasks(TAG_TASK)
                activityMonitor.scheduleForegroundTask(TAG_TASK) { startMediaNotificationService() }
            }
        }
    }

    private fun startMediaNotificationService() {
        DvltLog.i(TAG, "Starting MediaNotificationService")
        // A failed start goes to tryOnError so that retry re-runs it. Because the delay also holds
        // back errors, each attempt waits a second. That allows up to four attempts, after which
        // onErrorComplete discards the failure.
        Completable.create { emitter ->
            try {
                application.startService(MediaNotificationServiceImp.intentFor(application))
                emitter.onComplete()
            } catch (e: Exception) {
                DvltLog.w(TAG, "Could not start MediaNotificationService", e)
                emitter.tryOnError(e)
            }
        }.delay(
            1000L,
            TimeUnit.MILLISECONDS,
            AndroidSchedulers.mainThread(),
            true
        )
            .retry(3L)
            .onErrorComplete()
            .subscribe()
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Notification.MediaNotificationManagerImp")
        private const val TAG_TASK = "Io.Dvlt.Blaze.Notification.MediaNotificationManagerImp"
    }
}
