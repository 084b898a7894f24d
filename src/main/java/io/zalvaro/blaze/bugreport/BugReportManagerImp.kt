/*
 * Sends a bug report by saving the reporter's name and email, dumping app state, uploading report
 * metadata to get a StorageKey, and then asking both the local collector and each known external
 * device to upload logs under that key. A SENDING or IDLE state is worked out from the collector's
 * isSending flag and from the latest log-upload notification of each device, and it is published
 * on observeState only when it changes. Device add and remove events from deviceManager start or
 * stop a notification subscription for each device. When sending ends, a dialog is scheduled on a
 * foreground activity, and the error dialog can retry with the same inputs.
 */
package io.zalvaro.blaze.bugreport

import android.app.AlertDialog
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.rx.extension.toCompletable
import io.zalvaro.blaze.common.rx.extension.toSingle
import io.zalvaro.blaze.crm.UserManager
import io.zalvaro.blaze.keystore.KeystoreManager
import io.zalvaro.blaze.settings.bugReport.BugReportView
import io.zalvaro.blaze.user.User
import io.zalvaro.blaze.utils.ActivityMonitor
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.collector.BugReport
import io.zalvaro.collector.ExternalDevice
import io.zalvaro.collector.StorageKey
import io.zalvaro.lightmyfire.core.common.extensions.rx.disposeAndRemove
import io.zalvaro.lightmyfire.core.topology.DeviceAdded
import io.zalvaro.lightmyfire.core.topology.DeviceRemoved
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.lightmyfire.ipcontrol.common.api.DevicesApi
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLogUpload
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID

class BugReportManagerImp(
    private val bugReport: BugReport,
    private val deviceManager: DeviceManager,
    private val updateManager: UpdateManager,
    private val connectivityManager: ConnectivityManager,
    private val userManager: UserManager,
    private val keystoreManager: KeystoreManager,
    private val activityMonitor: ActivityMonitor,
    private val appStateLogger: AppStateLogger) : BugReportManager {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.BugReport.BugReportManagerImp")
        /**
         * Keystore keys for the last email and name entered; userEmail and userName read them back
         * as fallbacks.
         */
        private const val TAG_BUG_REPORT_MAIL: String = "Io.Dvlt.Blaze.BugReport.BugReportManager.Mail"
        private const val TAG_BUG_REPORT_USER: String = "Io.Dvlt.Blaze.BugReport.BugReportManager.User"
    }

    /**
     * The user object is taken once at construction, but its login state and names are read again
     * on each getter call.
     */
    private val user = userManager.user
    /**
     * One notification subscription per device node, kept so that removing the device can dispose
     * it.
     */
    private val externalDeviceStatusWatcher = mutableMapOf<UUID, Disposable>()
    /**
     * Latest log-upload notification per node; computeState reads these values.
     */
    private val externalDeviceStatus = mutableMapOf<UUID, IPCLogUpload>()
    private val externalDeviceWatcher: Disposable

    override var fallbackSerial: BugReport.FallbackSerial
        get() = bugReport.fallbackSerial
        set(value) {
            bugReport.fallbackSerial = value
        }

    /**
     * The initializer writes the backing field directly, so nothing is emitted at construction.
     * Later writes emit on observeState only when the value differs from the current one.
     */
    private var currentState = computeState()
        set(value) {
            if (field == value) {
                return
            }

            field = value
            observeState.onNext(field)
        }

    override val state: BugReportManager.State
        get() = currentState

    /**
     * A PublishSubject does not replay, so late subscribers should read state for the current
     * value.
     */
    override val observeState: PublishSubject<BugReportManager.State> = PublishSubject.create()

    /**
     * When logged in, the first and last names are joined with a space and null parts become empty
     * strings. For example, "Ana" with a null last name gives "Ana ". If both parts are null, the
     * result is " ", which is blank, so the saved name is used instead.
     */
    override val userName: String?
        get() = when {
            user.state() != User.State.LOGGED_IN -> keystoreManager.getString(TAG_BUG_REPORT_USER, null)
            !"${user.firstName() ?: ""} ${user.lastName() ?: ""}".isBlank() ->
                "${user.firstName() ?: ""} ${user.lastName() ?: ""}"
            else -> keystoreManager.getString(TAG_BUG_REPORT_USER, null)
        }

    override val userEmail: String?
        get() = when {
            user.state() != User.State.LOGGED_IN -> keystoreManager.getString(TAG_BUG_REPORT_MAIL, null)
            else -> user.email()
        }


    /**
     * Devices that already have a client are subscribed first, and later topology events are then
     * handled on the main thread; other event types are ignored.
     */
    init {
        deviceManager.deviceClients.keys.forEach {
            onExternalDeviceAdded(it)
        }

        DvltLog.i(TAG, "Initialized")
        externalDeviceWatcher = deviceManager.observe
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    is DeviceAdded -> onExternalDeviceAdded(it.nodeId)
                    is DeviceRemoved -> onExternalDeviceRemoved(it.nodeId)
                    else -> {}
                }
            }
    }

    /**
     * The SENDING guard depends on state, which doOnSubscribe sets once the chain is subscribed. A
     * second call made while device notifications still report Collecting or Uploading is also
     * rejected.
     */
    override fun sendReport(user: String, email: String, description: String) {
        if (state == BugReportManager.State.SENDING) {
            DvltLog.w(TAG, "Already sending a bug report")
            return
        }

        saveBugReportUser(user, email)

        appStateLogger.dumpAppState()

        uploadReportMetadata(
            user,
            email,
            description
        )
            .flatMapCompletable { requestLogUpload(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                DvltLog.i(TAG, "Sending bug report")
                currentState = BugReportManager.State.SENDING
            }
            .subscribe(
                { onLogUploadSuccess() },
                { onLogUploadError(it, user, email, description) }
            )
    }

    /**
     * Single.defer postpones reading the device list and firmware until subscription. A device
     * with no firmware entry is reported with placeholder family and version strings.
     */
    private fun uploadReportMetadata(
        userName: String,
        userEmail: String,
        reportDescription: String): Single<StorageKey> =
        Single.defer {
            val bugExternalDevices = deviceManager.devices.map {
                val externalDeviceFirmware = updateManager
                    .deviceFirmwares[it.key]

                val family = externalDeviceFirmware
                    ?.family
                    ?.toString() ?: "Unknown firmware"

                val version = externalDeviceFirmware?.version ?: "Unknown version"

                ExternalDevice(it.value.serial, family, version)
            }

            bugReport
                .uploadMetadata(
                    userName, userEmail, reportDescription, bugExternalDevices)
                .toSingle()
        }

    /**
     * mergeDelayError runs every device upload alongside the collector's own log upload. It
     * reports an error only after all of them have finished, so one failing device does not cancel
     * the rest. With no devices, only the collector upload runs.
     */
    private fun requestLogUpload(storageKey: StorageKey): Completable =
            mutableListOf<Completable>().apply {
                addAll(deviceManager.devices.keys.map { requestLogUploadForExternalDevice(it, storageKey) })
                add(Completable.defer { bugReport.uploadLogs(storageKey).toCompletable() })
            }.let {
                Completable.mergeDelayError(it)
                    .doOnSubscribe {
                        DvltLog.i(TAG,
                                  "Requested log upload with storage key $storageKey")

                    }
            }

    /**
     * This fails at once if the node has no client. Otherwise it posts the upload request and then
     * follows logUpload notifications. The first notification is skipped. After that, an Error
     * status makes require throw and fail the stream, and a Success status is passed through and
     * then completes it. Any other status keeps it waiting.
     */
    private fun requestLogUploadForExternalDevice(nodeId: UUID, storageKey: StorageKey)
            : Completable =
            Single.fromCallable { requireNotNull(deviceManager.deviceClients[nodeId]) {
                "Could not find IP control client for $nodeId"
            }}
                .flatMapObservable {
                    it.postUploadLogs(
                        request = IPCLogUpload.Upload(
                            IPCLogUpload.Upload.MainDeviceInfo(
                                serialNumber = storageKey.serial,
                                timeStamp = storageKey.timestampAsString
                            )
                        )
                    ).andThen(it.observeEndpoint(DevicesApi.Notifications.logUpload))
                }
                .skip(1)
                .doOnNext { require(it.uploadLogsStatus != IPCLogUpload.Status.Error) }
                .takeUntil { it.uploadLogsStatus == IPCLogUpload.Status.Success }
                .ignoreElements()
                .doOnSubscribe {
                    DvltLog.i(TAG,
                              "Requesting log upload for external device $nodeId")

                }
                .doOnComplete {
                    DvltLog.i(TAG,
                              "Successfully uploaded logs for external device $nodeId")

                }
                .doOnError {
                    DvltLog.e(TAG,
                              "Failed to upload logs for external device" +
                                      " $nodeId: ${it.message}")
                }

    /**
     * A device counts as busy only while its last status is Collecting or Uploading. Success,
     * Error or a missing entry leaves the state IDLE unless the collector itself is still sending.
     */
    private fun computeState(): BugReportManager.State =
        when {
            bugReport.isSending -> BugReportManager.State.SENDING
            externalDeviceStatus.values.any {
                it.uploadLogsStatus == IPCLogUpload.Status.Collecting ||
                    it.uploadLogsStatus == IPCLogUpload.Status.Uploading
            } -> BugReportManager.State.SENDING

            else -> BugReportManager.State.IDLE
        }

    /**
     * These saved values are what userName and userEmail return when no one is logged in or the
     * account name is blank.
     */
    private fun saveBugReportUser(reporterName: String, reporterEmail: String) {
        keystoreManager.saveString(TAG_BUG_REPORT_USER, reporterName)
        keystoreManager.saveString(TAG_BUG_REPORT_MAIL, reporterEmail)
    }

    private fun onLogUploadSuccess() {
        DvltLog.i(TAG, "Successfully sent bug report")
        // The state is recomputed instead of being forced to IDLE, because device notifications or
        // the collector may still report work in progress.
        currentState = computeState()
        activityMonitor.scheduleForegroundTask(TAG.tag) {
            AlertDialog.Builder(it)
                .setTitle(R.string.generalSettings_help_bugReport_successModal_headline)
                .setMessage(R.string.generalSettings_help_bugReport_successModal_description)
                .setPositiveButton(R.string.generic_button_accept) { _, _ ->
                    if (it is BugReportView) {
                        it.dismiss()
                    }
                }
                .show()
        }
    }

    private fun onLogUploadError(error: Throwable, reporterName: String, reporterEmail: String,
                                 description: String) {
        DvltLog.e(TAG, "Failed to send bug report: ${error.message}")
        // The state is recomputed here too, so a device that is still uploading keeps the state at
        // SENDING after the error.
        currentState = computeState()
        activityMonitor.scheduleForegroundTask(TAG.tag) {
            AlertDialog.Builder(it)
                    .setTitle(R.string.generalSettings_help_bugReport_errorModal_headline)
                    .setMessage(R.string.generalSettings_help_bugReport_errorModal_description)
                    .setPositiveButton(R.string.generalSettings_help_bugReport_errorModal_action2) { _, _ ->
                        this.sendReport(reporterName, reporterEmail, description)
                    }
                    .setNeutralButton(R.string.generic_button_back) { _, _ -> }
                    .show()
        }
    }

    /**
     * If the node has no client yet, nothing is subscribed and no watcher is stored, so that
     * device adds no status until it is added again.
     */
    private fun onExternalDeviceAdded(nodeId: UUID) {
        deviceManager.deviceClients[nodeId]
            ?.observeEndpoint(DevicesApi.Notifications.logUpload)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                onExternalDeviceStatusChanged(nodeId, it)
            }?.also {
                externalDeviceStatusWatcher[nodeId] = it
            }
    }

    private fun onExternalDeviceRemoved(nodeId: UUID) {
        // The stored status is dropped as well, so a stale Collecting or Uploading entry cannot
        // keep the state at SENDING.
        externalDeviceStatusWatcher.disposeAndRemove(nodeId)
        externalDeviceStatus.remove(nodeId)
        currentState = computeState()
    }

    /**
     * This continuous subscription runs separately from the per-request stream in
     * requestLogUploadForExternalDevice. It receives the same notification type and drives only
     * the state.
     */
    private fun onExternalDeviceStatusChanged(nodeId: UUID, status: IPCLogUpload) {
        DvltLog.d(TAG,
                  "Log status of external device $nodeId changed to ${status.uploadLogsStatus}")

        externalDeviceStatus[nodeId] = status
        currentState = computeState()
    }
}
