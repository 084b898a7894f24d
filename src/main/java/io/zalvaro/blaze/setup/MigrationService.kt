/*
 * Runs as a started, non-bindable Android service that mirrors the migration state published by
 * BlazeSetupManager as a single foreground notification. Two subscriptions made in onCreate feed
 * it. One reacts to each state change; the other ticks once a second while pushing or installing,
 * to refresh the estimated progress. Every state goes through onSetupStateChanged to one of the
 * notification methods. Each of those calls startForeground with its own ID and cancels the other
 * three, so at most one migration notification is visible. The service stops itself when the state
 * leaves Migration or reaches READY, and onDestroy releases the subscriptions and notifications.
 */
package io.zalvaro.blaze.setup

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat

import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.setup.migration.MigrationManager
import io.zalvaro.blaze.setup.utils.BlazeSetupManager
import io.zalvaro.blaze.setup.utils.isDownloadProgress
import io.zalvaro.blaze.utils.ActivityMonitor
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.truncate

class MigrationService : Service() {
    /**
     * Filled by the Dagger injection in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var setupManager: BlazeSetupManager

    /**
     * Used by the result notifications to choose between the alerting and the silent channel.
     */
    @Inject
    lateinit var activityMonitor: ActivityMonitor

    /**
     * Resolved lazily on first use, after the service is attached to its Context.
     */
    private val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Holds both subscriptions made in onCreate so onDestroy can dispose them.
     */
    private val disposables: MutableList<Disposable> = mutableListOf()
    /**
     * Set once a DOWNLOADING state has been seen since the last DOWNLOAD state; onDownloadSuccess
     * posts nothing while it is false.
     */
    private var didDownload = false

    /**
     * The service is only started through intentFor; a bind attempt is logged and refused by
     * returning null.
     */
    override fun onBind(intent: Intent?): IBinder? {
        DvltLog.e(TAG, "This service is not bindable")
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // Injection must run before the subscriptions below, since both read setupManager.
        DaggerHolder.getSetupComponent().inject(this)

        DvltLog.i(TAG, "Service created")
        createNotificationChannels()

        // on setup state changed
        setupManager.stateObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                onSetupStateChanged(state)
            }
            .apply { disposables.add(this) }

        // Ticks every second while pushing or installing, to refresh the estimated progress
        val d = setupManager.stateObservable
            .switchMap { state ->
                when (state) {
                    is BlazeSetupManager.State.Migration -> when (state.step) {
                        // switchMap drops the previous interval whenever a new state arrives, so
                        // ticking stops as soon as the step changes. The first tick comes one
                        // second after entering the step, because the state handler has already
                        // shown 0%.
                        MigrationManager.Step.PUSHING_TO_DEVICE,
                        MigrationManager.Step.INSTALLING -> Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
                        else -> Observable.empty<Long>()
                    }
                    else -> Observable.empty<Long>()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Reads the current state at tick time instead of the state that started the
                // interval, so the latest estimate is shown.
                val state = setupManager.state as? BlazeSetupManager.State.Migration
                state?.let {
                    when (it.step) {
                        // A null estimate skips the tick and leaves the previous notification in
                        // place; truncate drops the fraction, e.g. 42.7 becomes 42.
                        MigrationManager.Step.PUSHING_TO_DEVICE -> it.estimatedTransmissionProgress?.let { progress ->
                            onPushingInstall(it.serial, truncate(progress).toInt())
                        }
                        MigrationManager.Step.INSTALLING -> it.estimatedInstallProgress?.let { progress -> onInstalling(truncate(progress).toInt()) }
                        else -> {
                        }
                    }
                }
            }
        disposables.add(d)
    }

    override fun onDestroy() {
        super.onDestroy()

        DvltLog.i(TAG, "Service destroyed")
        // Disposing first stops either subscription from posting a new foreground notification
        // after teardown.
        disposables.forEach {
            it.dispose()
        }
        disposables.clear()
        // Removes whichever notification is the current foreground one; the cancels below clear
        // any of the four IDs still posted.
        stopForeground(true)
        notificationManager.cancel(NOTIFICATION_ID_DOWNLOADING)
        notificationManager.cancel(NOTIFICATION_ID_DONE)
        notificationManager.cancel(NOTIFICATION_ID_INSTALL)
        notificationManager.cancel(NOTIFICATION_ID_INSTALLING)
    }

    /**
     * Maps each migration step to one notification method; steps not listed leave the
     * notifications unchanged.
     */
    private fun onSetupStateChanged(state: BlazeSetupManager.State) {
        // Stop the service when we leave a migration operation
        if (state !is BlazeSetupManager.State.Migration) {
            stopSelf()
            return
        }

        state.let {
            it as BlazeSetupManager.State.Migration

            // States matching isDownloadProgress() are not logged; all other migration states are.
            if (!it.isDownloadProgress()) {
                DvltLog.i(TAG, "Migration state changed to $it")
            }

            when (it.step) {
                MigrationManager.Step.READY -> {
                    // No more step for the migration, get out
                    stopSelf()
                }
                MigrationManager.Step.DOWNLOAD -> {
                    // A new download cycle begins, so the flag stays cleared until progress is
                    // reported.
                    didDownload = false
                }
                MigrationManager.Step.DOWNLOADING -> {
                    // A missing progress value shows as 0%, and 99.9 shows as 99%.
                    onDownloading(truncate(it.downloadProgress ?: 0.0).toInt())
                }
                MigrationManager.Step.DOWNLOAD_DISABLED,
                MigrationManager.Step.FAILED_TO_DOWNLOAD -> {
                    onDownloadFail()
                }
                // INSTALL is treated as download success; onDownloadSuccess posts nothing unless
                // DOWNLOADING was seen since the last DOWNLOAD.
                MigrationManager.Step.INSTALL -> onDownloadSuccess()

                // Both steps show the sending notification at 0%. During PUSHING_TO_DEVICE, the
                // ticker in onCreate then replaces it with the estimate.
                MigrationManager.Step.CONNECTING_TO_WIFI -> onPushingInstall(it.serial, 0)
                MigrationManager.Step.PUSHING_TO_DEVICE -> onPushingInstall(it.serial, 0)

                // Starts at 0%; the ticker fills in the estimated install progress.
                MigrationManager.Step.INSTALLING -> onInstalling(0)
                MigrationManager.Step.DEVICE_READY -> onInstallSuccess()

                // All four failure steps share one result notification.
                MigrationManager.Step.FAILED_TO_CONNECT_WIFI,
                MigrationManager.Step.FAILED_TO_MIGRATE,
                MigrationManager.Step.MIGRATION_TIMEOUT,
                MigrationManager.Step.LOST_CURRENT_DEVICE -> {
                    onMigrationFail()
                }
                else -> {
                    // DO NOTHING
                }
            }
        }
    }

    // region Notification

    private fun onDownloading(downloadProgress: Int) {
        // Records that this run actually downloaded, which later lets onDownloadSuccess notify.
        if (!didDownload) {
            didDownload = true
        }
        // Ongoing, silent, determinate progress out of 100, so the value reads as a percentage.
        startForeground(
            NOTIFICATION_ID_DOWNLOADING,
            getSilentNotificationBuilder()
                .setContentTitle(getString(R.string.notification_migration_downloadProgress_headline, "$downloadProgress%"))
                .setProgress(100, downloadProgress, false)
                .setOngoing(true)
                .build()
        )
        // Cancels the other three IDs so only this notification remains; each notification method
        // below repeats this pattern with its own ID.
        notificationManager.cancel(NOTIFICATION_ID_DONE)
        notificationManager.cancel(NOTIFICATION_ID_INSTALL)
        notificationManager.cancel(NOTIFICATION_ID_INSTALLING)
    }

    private fun onDownloadFail() {
        // A download failure always uses the alerting channel, whether or not the app is in the
        // foreground.
        startForeground(
            NOTIFICATION_ID_DONE,
            getAlertNotificationBuilder()
                .setContentTitle(getString(R.string.notification_migration_downloadFail_headline))
                .setContentText(getString(R.string.notification_migration_downloadFail_description))
                .build()
        )
        notificationManager.cancel(NOTIFICATION_ID_DOWNLOADING)
        notificationManager.cancel(NOTIFICATION_ID_INSTALL)
        notificationManager.cancel(NOTIFICATION_ID_INSTALLING)
    }

    private fun onDownloadSuccess() {
        // Don't send notification if user hasn't downloaded anything
        if (!didDownload) {
            return
        }

        // Alerts only when the app is in the background; in the foreground, the silent channel is
        // used.
        startForeground(
            NOTIFICATION_ID_INSTALL,
            notificationBuilder(!activityMonitor.isInForeground())
                .setContentTitle(getString(R.string.notification_migration_downloadSuccess_headline))
                .setContentText(getString(R.string.notification_migration_downloadSuccess_description))
                .build()
        )
        notificationManager.cancel(NOTIFICATION_ID_DOWNLOADING)
        notificationManager.cancel(NOTIFICATION_ID_DONE)
        notificationManager.cancel(NOTIFICATION_ID_INSTALLING)
    }

    private fun onPushingInstall(deviceSerial: String, progress: Int) {
        // If ModelInfo.create returns null for the serial, the title is formatted without a model
        // name.
        val modelName = ModelInfo.create(deviceSerial)?.modelName() ?: ""
        // Shares NOTIFICATION_ID_INSTALLING with onInstalling, so moving from pushing to
        // installing updates one notification in place.
        startForeground(
            NOTIFICATION_ID_INSTALLING,
            getSilentNotificationBuilder()
                .setContentTitle(getString(R.string.notification_migration_sendingProgress_headline, modelName))
                .setProgress(100, progress, false)
                .setOngoing(true)
                .build()
        )
        notificationManager.cancel(NOTIFICATION_ID_DOWNLOADING)
        notificationManager.cancel(NOTIFICATION_ID_INSTALL)
        notificationManager.cancel(NOTIFICATION_ID_DONE)
    }

    private fun onInstalling(progress: Int) {
        startForeground(
            NOTIFICATION_ID_INSTALLING,
            getSilentNotificationBuilder()
                .setContentTitle(getString(R.string.notification_migration_installProgress_headline, "$progress%"))
                .setProgress(100, progress, false)
                .setOngoing(true)
                .build()
        )
        notificationManager.cancel(NOTIFICATION_ID_DOWNLOADING)
        notificationManager.cancel(NOTIFICATION_ID_INSTALL)
        notificationManager.cancel(NOTIFICATION_ID_DONE)
    }

    private fun onInstallSuccess() {
        // Result notification under NOTIFICATION_ID_DONE, the ID shared with onDownloadFail and
        // onMigrationFail.
        startForeground(
            NOTIFICATION_ID_DONE,
            notificationBuilder(!activityMonitor.isInForeground())
                .setContentTitle(getString(R.string.notification_migration_installSuccess_headline))
                .setContentText(getString(R.string.notification_migration_installSuccess_description))
                .build()
        )
        notificationManager.cancel(NOTIFICATION_ID_INSTALL)
        notificationManager.cancel(NOTIFICATION_ID_INSTALLING)
        notificationManager.cancel(NOTIFICATION_ID_DOWNLOADING)
    }

    private fun onMigrationFail() {
        startForeground(
            NOTIFICATION_ID_DONE,
            notificationBuilder(!activityMonitor.isInForeground())
                .setContentTitle(getString(R.string.notification_migration_installFail_headline))
                .setContentText(getString(R.string.notification_migration_installFail_description))
                .build()
        )
        notificationManager.cancel(NOTIFICATION_ID_INSTALL)
        notificationManager.cancel(NOTIFICATION_ID_INSTALLING)
        notificationManager.cancel(NOTIFICATION_ID_DOWNLOADING)
    }

    private fun createNotificationChannels() {
        // Channels exist only from API 26; older versions rely on the priority and defaults set in
        // the builders. Running this on each onCreate re-registers the same two IDs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // important channel
            val channel = NotificationChannel(
                CHANNEL_ID_IMPORTANT,
                getString(R.string.notification_channelsName_upgradeAlert),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)

            // not important channel
            val channel2 = NotificationChannel(
                CHANNEL_ID_NOT_IMPORTANT,
                getString(R.string.notification_channelsName_upgradeProgress),
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel2)
        }
    }

    private fun getMigrationPendingIntent(): PendingIntent {
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, updated with the latest intent extras.
        return PendingIntent.getActivity(this, 0, SetupActivity.intentFor(this, null, false), PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Passing true selects the high-importance channel; callers pass true when the app is not in
     * the foreground.
     */
    private fun notificationBuilder(important: Boolean): NotificationCompat.Builder =
        if (important) getAlertNotificationBuilder() else getSilentNotificationBuilder()

    /**
     * Used for progress and for results shown while the app is in the foreground. Low priority
     * applies, and setOnlyAlertOnce keeps the per-second updates from alerting again.
     */
    private fun getSilentNotificationBuilder(): NotificationCompat.Builder {
        return NotificationCompat.Builder(this, CHANNEL_ID_NOT_IMPORTANT)
            .setSmallIcon(R.drawable.ico_app_statusbar)
            .setColor(ResourcesCompat.getColor(resources, R.color.juniper_light, null))
            .setCategory(Notification.CATEGORY_EVENT)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOnlyAlertOnce(true)
            .setShowWhen(false)
            .setContentIntent(getMigrationPendingIntent())
    }

    /**
     * High-importance builder with max priority and default sound, vibration and lights for pre-O
     * devices. It shows its timestamp and is dismissed when tapped.
     */
    private fun getAlertNotificationBuilder(): NotificationCompat.Builder {
        return NotificationCompat.Builder(this, CHANNEL_ID_IMPORTANT)
            .setSmallIcon(R.drawable.ico_app_statusbar)
            .setColor(ResourcesCompat.getColor(resources, R.color.juniper_light, null))
            .setCategory(Notification.CATEGORY_EVENT)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setShowWhen(true)
            .setContentIntent(getMigrationPendingIntent())
            .setAutoCancel(true)
    }

    // endregion

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.MigrationService")

        private const val CHANNEL_ID_IMPORTANT = "Io.Dvlt.Blaze.Setup.MigrationService.Important"
        private const val CHANNEL_ID_NOT_IMPORTANT = "Io.Dvlt.Blaze.Setup.MigrationService.NotImportant"
        /**
         * Four distinct IDs, one per notification slot; each notification method posts one and
         * cancels the rest.
         */
        private const val NOTIFICATION_ID_DOWNLOADING = 666
        private const val NOTIFICATION_ID_INSTALL = 667
        private const val NOTIFICATION_ID_INSTALLING = 668
        private const val NOTIFICATION_ID_DONE = 669

        /**
         * Explicit intent with no extras; once created, the service takes everything it needs from
         * setupManager.
         */
        fun intentFor(context: Context): Intent {
            return Intent(context, MigrationService::class.java)
        }
    }
}
