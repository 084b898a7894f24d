/*
 * Foreground service that shows the migration progress of BlazeSetupManager as notifications.
 * onCreate creates the channels and subscribes twice. Every state change goes to
 * onSetupStateChanged, which picks one on* method for each step. While the step is
 * PUSHING_TO_DEVICE or INSTALLING, a one-second timer re-reads the current state to refresh the
 * estimated progress. Each on* method promotes its notification with startForeground under one of
 * four ids and cancels the other three, so only one migration notification shows at a time. The
 * service stops itself when the state leaves Migration or reaches READY, and onDestroy disposes
 * the subscriptions and removes all four notifications.
 */
package io.zalvaro.blaze.setup.dos

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.res.ResourcesCompat
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.blaze.setup.dos.utils.isDownloadProgress
import io.zalvaro.blaze.setup.migration.MigrationManager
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

@AndroidEntryPoint
class MigrationService : Hilt_MigrationService() {

  companion object {
    private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.MigrationService")

    /**
     * The important channel is created with high importance and feeds the alert builder. The other
     * channel has low importance and carries the progress notifications.
     */
    private const val CHANNEL_ID_IMPORTANT = "Io.Dvlt.Blaze.Setup.MigrationService.Important"
    private const val CHANNEL_ID_NOT_IMPORTANT = "Io.Dvlt.Blaze.Setup.MigrationService.NotImportant"
    /**
     * Each id belongs to one phase: download progress, download finished, sending or installing
     * progress, and final outcome or download failure.
     */
    private const val NOTIFICATION_ID_DOWNLOADING = 666
    private const val NOTIFICATION_ID_INSTALL = 667
    private const val NOTIFICATION_ID_INSTALLING = 668
    private const val NOTIFICATION_ID_DONE = 669

    /**
     * The connected-device service type exists only from Q onward. Older releases get 0 because
     * they have no foreground type.
     */
    @SuppressLint("InlinedApi")
    private val foregroundType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
    } else {
      0
    }

    /**
     * A plain explicit intent with no extras. All the data comes from the injected setupManager.
     */
    fun intentFor(context: Context) = Intent(context, MigrationService::class.java)
  }

  @Inject
  lateinit var setupManager: BlazeSetupManager

  @Inject
  lateinit var activityMonitor: ActivityMonitor

  /**
   * Resolved on first use, which is usually createNotificationChannels during onCreate.
   */
  private val notificationManager by lazy {
    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
  }

  /**
   * Holds the two subscriptions made in onCreate until onDestroy disposes them.
   */
  private var disposables = mutableListOf<Disposable>()

  /**
   * The service is only started, never bound, so binding yields null.
   */
  override fun onBind(intent: Intent?): IBinder? {
    DvltLog.e(TAG, "This service is not bindable")
    return null
  }

  override fun onCreate() {
    super.onCreate()
    DvltLog.i(TAG, "Service created")
    // Channels are created before subscribing, so they exist before any on* method posts to them.
    createNotificationChannels()

    disposables += setupManager.stateObservable
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { onSetupStateChanged(it) }

    // switchMap drops the previous inner observable on every new state. The timer therefore stops
    // as soon as the step changes, restarts on each emission, and first ticks one second after it.
    disposables += setupManager.stateObservable.switchMap {
      if (it !is BlazeSetupManager.State.Migration) {
        return@switchMap Observable.empty<Long>()
      }

      when (it.step) {
        MigrationManager.Step.PUSHING_TO_DEVICE,
        MigrationManager.Step.INSTALLING -> {
          // Tick every seconds
          Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
        }
        else -> Observable.empty<Long>()
      }
    }.observeOn(AndroidSchedulers.mainThread()).subscribe { _ ->
      val state = setupManager.state as? BlazeSetupManager.State.Migration ?: return@subscribe
      // Ticks carry only a counter, so the current state is read again. A tick that finds no
      // Migration state, or another step, does nothing.
      when (state.step) {
        MigrationManager.Step.PUSHING_TO_DEVICE -> {
          // A null estimate skips the update and leaves the last notification as it was. For
          // example, 42.9 truncates to 42 and shows a bar at 42 of 100.
          val progress = state.estimatedTransmissionProgress ?: return@subscribe
          onPushingInstall(state.serial, truncate(progress).toInt())
        }
        MigrationManager.Step.INSTALLING -> {
          val progress = state.estimatedInstallProgress ?: return@subscribe
          onInstalling(truncate(progress).toInt())
        }
        else -> {}
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    DvltLog.i(TAG, "Service destroyed")

    // Disposed before the cancels below, so no late tick can post a notification again after it is
    // removed.
    disposables.forEach { it.dispose() }
    disposables.clear()

    // Removes the current foreground notification. The cancels also clear ids posted by earlier
    // startForeground calls that are no longer the foreground one.
    ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
    notificationManager.cancel(NOTIFICATION_ID_DOWNLOADING)
    notificationManager.cancel(NOTIFICATION_ID_DONE)
    notificationManager.cancel(NOTIFICATION_ID_INSTALL)
    notificationManager.cancel(NOTIFICATION_ID_INSTALLING)
  }

  /**
   * Set by onDownloading and reset at the DOWNLOAD step. Reaching INSTALL announces a finished
   * download only if progress was actually seen since then.
   */
  private var didDownload = false

  internal fun onSetupStateChanged(state: BlazeSetupManager.State) {
    // Any state other than Migration ends the service, and onDestroy then cleans up.
    val migrationState = state as? BlazeSetupManager.State.Migration ?: run {
      stopSelf()
      return
    }
    // States accepted by isDownloadProgress are not logged.
    if (!migrationState.isDownloadProgress()) {
      DvltLog.i(TAG, "Migration state changed to $state")
    }

    when (migrationState.step) {
      // Downloading
      MigrationManager.Step.DOWNLOAD -> {
        didDownload = false
      }
      MigrationManager.Step.DOWNLOADING -> {
        // A missing progress shows 0%. For example, 73.6 shows as 73%.
        onDownloading(truncate(migrationState.downloadProgress ?: 0.0).toInt())
      }
      // Disabled and failed downloads share the same alert under the outcome id.
      MigrationManager.Step.DOWNLOAD_DISABLED,
      MigrationManager.Step.FAILED_TO_DOWNLOAD -> onDownloadFail()
      // onDownloadSuccess posts nothing unless a download was in progress, so reaching INSTALL
      // without a download shows no notification.
      MigrationManager.Step.INSTALL -> {
        onDownloadSuccess()
      }

      // Pushing
      MigrationManager.Step.CONNECTING_TO_WIFI -> {
        // Connecting to Wi-Fi already shows the sending notification at 0.
        onPushingInstall(migrationState.serial, 0)
      }
      // Each state emission resets the bar to 0. The timer then replaces it with the estimated
      // progress every second.
      MigrationManager.Step.PUSHING_TO_DEVICE -> {
        onPushingInstall(migrationState.serial, 0)
      }
      MigrationManager.Step.INSTALLING -> onInstalling(0)
      MigrationManager.Step.DEVICE_READY -> onInstallSuccess()
      // READY posts no final notification. The stop leads to onDestroy, which also removes the
      // success notification posted at DEVICE_READY.
      MigrationManager.Step.READY -> stopSelf()

      // Errors
      MigrationManager.Step.FAILED_TO_CONNECT_WIFI,
      MigrationManager.Step.FAILED_TO_MIGRATE,
      MigrationManager.Step.MIGRATION_TIMEOUT,
      MigrationManager.Step.LOST_CURRENT_DEVICE -> {
        // All four error steps share one failure notification.
        onMigrationFail()
      }
      else -> {}
    }
  }

  /**
   * Marks that a download really ran, so that INSTALL later announces success.
   */
  private fun onDownloading(progress: Int) {
    didDownload = true
    val notification = getSilentNotificationBuilder()
      .setContentTitle(getString(R.string.notification_migration_downloadProgress_headline, "$progress%"))
      .setProgress(100, progress, false)
      .setOngoing(true)
      .build()
    ServiceCompat.startForeground(this, NOTIFICATION_ID_DOWNLOADING, notification, foregroundType)
    notificationManager.cancel(NOTIFICATION_ID_DONE)
    notificationManager.cancel(NOTIFICATION_ID_INSTALL)
    notificationManager.cancel(NOTIFICATION_ID_INSTALLING)
  }

  /**
   * Posted on the important channel and cancelled when tapped.
   */
  private fun onDownloadFail() {
    val notification = getAlertNotificationBuilder()
      .setContentTitle(getString(R.string.notification_migration_downloadFail_headline))
      .setContentText(getString(R.string.notification_migration_downloadFail_description))
      .build()
    ServiceCompat.startForeground(this, NOTIFICATION_ID_DONE, notification, foregroundType)
    notificationManager.cancel(NOTIFICATION_ID_DOWNLOADING)
    notificationManager.cancel(NOTIFICATION_ID_INSTALL)
    notificationManager.cancel(NOTIFICATION_ID_INSTALLING)
  }

  private fun onDownloadSuccess() {
    if (!didDownload) return

    // Alerts only when the app is in the background. In the foreground the same message goes out
    // silently.
    val notification = notificationBuilder(!activityMonitor.isInForeground())
      .setContentTitle(getString(R.string.notification_migration_downloadSuccess_headline))
      .setContentText(getString(R.string.notification_migration_downloadSuccess_description))
      .build()
    ServiceCompat.startForeground(this, NOTIFICATION_ID_INSTALL, notification, foregroundType)
    notificationManager.cancel(NOTIFICATION_ID_DOWNLOADING)
    notificationManager.cancel(NOTIFICATION_ID_DONE)
    notificationManager.cancel(NOTIFICATION_ID_INSTALLING)
  }

  private fun onPushingInstall(deviceSerial: String, progress: Int) {
    // A serial that ModelInfo cannot resolve leaves the device name empty in the title.
    val deviceName = ModelInfo.create(deviceSerial)?.modelName() ?: ""
    val notification = getSilentNotificationBuilder()
      .setContentTitle(getString(R.string.notification_migration_sendingProgress_headline, deviceName))
      .setProgress(100, progress, false)
      .setOngoing(true)
      .build()
    ServiceCompat.startForeground(this, NOTIFICATION_ID_INSTALLING, notification, foregroundType)
    notificationManager.cancel(NOTIFICATION_ID_DOWNLOADING)
    notificationManager.cancel(NOTIFICATION_ID_INSTALL)
    notificationManager.cancel(NOTIFICATION_ID_DONE)
  }

  private fun onInstalling(progress: Int) {
    val notification = getSilentNotificationBuilder()
      .setContentTitle(getString(R.string.notification_migration_installProgress_headline, "$progress%"))
      .setProgress(100, progress, false)
      .setOngoing(true)
      .build()
    ServiceCompat.startForeground(this, NOTIFICATION_ID_INSTALLING, notification, foregroundType)
    notificationManager.cancel(NOTIFICATION_ID_DOWNLOADING)
    notificationManager.cancel(NOTIFICATION_ID_INSTALL)
    notificationManager.cancel(NOTIFICATION_ID_DONE)
  }

  private fun onInstallSuccess() {
    val notification = notificationBuilder(!activityMonitor.isInForeground())
      .setContentTitle(getString(R.string.notification_migration_installSuccess_headline))
      .setContentText(getString(R.string.notification_migration_installSuccess_description))
      .build()
    ServiceCompat.startForeground(this, NOTIFICATION_ID_DONE, notification, foregroundType)
    notificationManager.cancel(NOTIFICATION_ID_INSTALL)
    notificationManager.cancel(NOTIFICATION_ID_INSTALLING)
    notificationManager.cancel(NOTIFICATION_ID_DOWNLOADING)
  }

  private fun onMigrationFail() {
    val notification = notificationBuilder(!activityMonitor.isInForeground())
      .setContentTitle(getString(R.string.notification_migration_installFail_headline))
      .setContentText(getString(R.string.notification_migration_installFail_description))
      .build()
    ServiceCompat.startForeground(this, NOTIFICATION_ID_DONE, notification, foregroundType)
    notificationManager.cancel(NOTIFICATION_ID_INSTALL)
    notificationManager.cancel(NOTIFICATION_ID_INSTALLING)
    notificationManager.cancel(NOTIFICATION_ID_DOWNLOADING)
  }

  // region Notification

  private fun createNotificationChannels() {
    // Channels exist only from Oreo onward. Earlier releases use the priority set on each builder
    // instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val important = NotificationChannel(
        CHANNEL_ID_IMPORTANT,
        getString(R.string.notification_channelsName_upgradeAlert),
        NotificationManager.IMPORTANCE_HIGH
      )
      notificationManager.createNotificationChannel(important)

      val notImportant = NotificationChannel(
        CHANNEL_ID_NOT_IMPORTANT,
        getString(R.string.notification_channelsName_upgradeProgress),
        NotificationManager.IMPORTANCE_LOW
      )
      notificationManager.createNotificationChannel(notImportant)
    }
  }

  /**
   * FLAG_IMMUTABLE is added only from M onward, where it exists. FLAG_UPDATE_CURRENT reuses the
   * same request code 0 for every notification.
   */
  private fun getMigrationPendingIntent(): PendingIntent {
    val flags = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      PendingIntent.FLAG_UPDATE_CURRENT
    } else {
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
    // A tap opens the app's launcher activity.
    return PendingIntent.getActivity(
      this,
      0,
      packageManager.getLaunchIntentForPackage(application.packageName),
      flags
    )
  }

  /**
   * true selects the important alert channel, and false selects the silent progress channel.
   */
  private fun notificationBuilder(alert: Boolean): NotificationCompat.Builder {
    return when {
      alert -> getAlertNotificationBuilder()
      else -> getSilentNotificationBuilder()
    }
  }

  /**
   * setOnlyAlertOnce keeps the frequent progress updates under one id from alerting again each
   * time. Hiding the time suits notifications that keep changing.
   */
  private fun getSilentNotificationBuilder(): NotificationCompat.Builder {
    return NotificationCompat.Builder(this, CHANNEL_ID_NOT_IMPORTANT)
      .setSmallIcon(R.drawable.ico_app_statusbar)
      .setColor(ResourcesCompat.getColor(resources, R.color.juniper_light, null))
      .setCategory(NotificationCompat.CATEGORY_EVENT)
      .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      .setPriority(Notification.PRIORITY_LOW) // Note: ignored on oreo+
      .setOnlyAlertOnce(true)
      .setShowWhen(false)
      .setContentIntent(getMigrationPendingIntent())
  }

  /**
   * Uses the default sound, vibration and lights, shows the time, and removes itself when tapped.
   */
  private fun getAlertNotificationBuilder(): NotificationCompat.Builder {
    return NotificationCompat.Builder(this, CHANNEL_ID_IMPORTANT)
      .setSmallIcon(R.drawable.ico_app_statusbar)
      .setColor(ResourcesCompat.getColor(resources, R.color.juniper_light, null))
      .setCategory(NotificationCompat.CATEGORY_EVENT)
      .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      .setPriority(Notification.PRIORITY_MAX) // Note: ignored on oreo+
      .setDefaults(NotificationCompat.DEFAULT_ALL)
      .setShowWhen(true)
      .setContentIntent(getMigrationPendingIntent())
      .setAutoCancel(true)
  }

  // endregion
}
