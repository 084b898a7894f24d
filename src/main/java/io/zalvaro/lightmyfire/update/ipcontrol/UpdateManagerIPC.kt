/*
 * Tracks firmware update status for devices reached over IP control, exposing per-device maps and
 * one combined state. Construction subscribes to device add/remove events and, for each device
 * client, to its deviceInfo and update notification endpoints, all delivered on the Android main
 * thread. Each notification rewrites the maps, emits DeviceStateChanged on observe and recomputes
 * state. Delay and skip choices are stored through LocalConfigManager so they outlive this object.
 * Updating a device posts an Applying status, then watches observe until that device reports
 * UpToDate or Failed, or the timeout passes.
 */
package io.zalvaro.lightmyfire.update.ipcontrol

import io.zalvaro.lightmyfire.common.extensions.rx.disposeAndRemove
import io.zalvaro.lightmyfire.common.extensions.rx.requireOnEach
import io.zalvaro.lightmyfire.common.extensions.topology.requireDeviceClient
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.DevicesApi
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCDevice
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCDeviceUpdate
import io.zalvaro.lightmyfire.topology.DeviceAdded
import io.zalvaro.lightmyfire.topology.DeviceEvent
import io.zalvaro.lightmyfire.topology.DeviceRemoved
import io.zalvaro.lightmyfire.topology.ipcontrol.DeviceManager
import io.zalvaro.lightmyfire.update.UpdateEvent
import io.zalvaro.lightmyfire.update.UpdateManager
import io.zalvaro.lightmyfire.update.model.CanonicalVersion
import io.zalvaro.lightmyfire.update.model.DeviceFirmware
import io.zalvaro.lightmyfire.update.model.DeviceUpdateState
import io.zalvaro.lightmyfire.update.model.PreparedUpdate
import io.zalvaro.myfavoritethings.common.config.LocalConfigManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import timber.log.Timber

class UpdateManagerIPC(private val deviceManager: DeviceManager, private val localConfigManager: LocalConfigManager) : UpdateManager {

    companion object {
        private val TAG = UpdateManagerIPC::class.java.name
        private const val TAG_IGNORED_UNTIL = "UpdateManagerIPC.ignoredUntil"
        private const val TAG_SKIPPED_VERSION = "UpdateManagerIPC.skippedVersion"

        /**
         * 10 × 60,000 = 600,000 ms, measured by updateDevice from subscription through the status
         * post to the device reporting UpToDate.
         */
        private const val updateTimeoutMs = 10 * 60_000L // 10 minutes
    }

    override val observe: PublishSubject<UpdateEvent> = PublishSubject.create()

    override val deviceFirmwares = mutableMapOf<UUID, DeviceFirmware>()
    override val deviceStates = mutableMapOf<UUID, DeviceUpdateState>()
    override val deviceUpdates = mutableMapOf<UUID, PreparedUpdate>()

    /**
     * Emits StateChanged only when the value actually differs, so refreshState calls that compute
     * the same state stay silent.
     */
    override var state: UpdateManager.State by Delegates.observable(UpdateManager.State.UpToDate) { _, old, new ->
        if (old != new) {
            Timber.tag(TAG).i("State changed to $new")
            observe.onNext(UpdateEvent.StateChanged)
        }
    }

    /**
     * With nothing stored, getIgnoredUntil yields Long.MIN_VALUE, so the comparison is false and
     * the update counts as not delayed.
     */
    override val isUpdateDelayed: Boolean
        get() = System.currentTimeMillis() < getIgnoredUntil()

    override val isUpdateSkipped: Boolean
        get() {
            val skipped = CanonicalVersion.parse(skippedVersion)
            return !deviceUpdates.values.any { it.version > skipped }
        }

    private var skippedVersion: String
        get() = localConfigManager.getString(TAG_SKIPPED_VERSION) ?: "0.0.0.0"
        set(value) = localConfigManager.setString(TAG_SKIPPED_VERSION, value)

    private fun getIgnoredUntil(): Long = localConfigManager.getLong(TAG_IGNORED_UNTIL) ?: Long.MIN_VALUE
    private fun setIgnoredUntil(value: Long) = localConfigManager.setLong(TAG_IGNORED_UNTIL, value)

    /**
     * One CompositeDisposable per device, holding its two endpoint subscriptions, released in
     * onDeviceRemoved.
     */
    private val deviceWatchers = mutableMapOf<UUID, Disposable>()
    private val deviceWatcher: Disposable

    /**
     * defer reads the client list at subscription rather than at call time. mergeDelayError runs
     * every refresh together and reports any error only after all have finished; an empty client
     * list completes at once.
     */
    override fun requestDeviceCheck(): Completable = Completable.defer {
        deviceManager.deviceClients.map { (id, client) ->
            client.getRefreshedUpdateStatus().ignoreElement().doOnSubscribe { Timber.tag(TAG).i("Requesting update refresh on device $id") }
        }.let {
            Completable.mergeDelayError(it)
        }
    }

    override fun startUpdateFlow(delayUpdateIfDismissed: Boolean) = throw UnsupportedOperationException("Not supported on ${javaClass.simpleName}")

    /**
     * Only devices whose latest state is Ready are started; with none, the merge completes
     * immediately.
     */
    override fun updateDevices(): Completable {
        return deviceStates
            .filterValues { it is DeviceUpdateState.Ready }
            .keys
            .map(this::updateDevice)
            .let { Completable.mergeDelayError(it) }
    }

    /**
     * The client lookup runs at subscription. After the Applying status is posted, each event on
     * observe is checked against this device's state: reaching Failed is guarded by requireOnEach,
     * and the first event after which the state is UpToDate completes the chain.
     */
    override fun updateDevice(deviceId: UUID): Completable {
        return Single.fromCallable { deviceManager.requireDeviceClient(deviceId) }
            .flatMapCompletable {
                it.postStartUpdate(status = IPCDeviceUpdate.SetStatus(IPCDeviceUpdate.Status.Applying))
            }
            .andThen(observe)
            .requireOnEach { deviceStates[deviceId] !is DeviceUpdateState.Failed }
            .takeUntil { deviceStates[deviceId] is DeviceUpdateState.UpToDate }
            .ignoreElements()
            .timeout(updateTimeoutMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnSubscribe { Timber.tag(TAG).i("Launching update on IPC devices") }
            .doOnComplete { Timber.tag(TAG).i("Successfully updated IPC device $deviceId") }
            .doOnError { Timber.tag(TAG).e("Failed to update IPC device $deviceId: ${it.message}") }
    }

    /**
     * Stores now plus 86,400,000 ms. Example: called at 1,000 ms, updates count as delayed until
     * 86,401,000 ms.
     */
    override fun delayUpdate() = Completable.fromAction {
        val ignoreUntil = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)
        Timber.tag(TAG).i("Ignoring update until $ignoreUntil")
        setIgnoredUntil(ignoreUntil)
        refreshState()
    }

    override fun skipUpdate(): Completable = Completable.fromCallable {
        val skipped = CanonicalVersion.parse(skippedVersion)
        val nextUpdate = deviceUpdates.values.map { it.version }.maxOrNull()
        if (nextUpdate != null && nextUpdate > skipped) {
            Timber.tag(TAG).i("Marking $nextUpdate as skipped")
            localConfigManager.setString(TAG_SKIPPED_VERSION, nextUpdate.toString())
            refreshState()
        } else {
            Timber.tag(TAG).i("No update to mark as skipped")
        }
    }

    override fun dismissUpdateFlow() = throw UnsupportedOperationException("Not supported on ${javaClass.simpleName}")

    /**
     * Priority is Updating, then Preparing, then Ready, then UpToDate; one device in a state is
     * enough. Example: one Ready and one Updating device give Updating; an empty map gives
     * UpToDate.
     */
    private fun refreshState() {
        state = if (deviceStates.any { (_, state) -> state is DeviceUpdateState.Updating }) {
            UpdateManager.State.Updating
        } else if (deviceStates.any { (_, state) -> state is DeviceUpdateState.Preparing }) {
            UpdateManager.State.PreparingUpdate
        } else if (deviceStates.any { (_, state) -> state is DeviceUpdateState.Ready }) {
            UpdateManager.State.UpdateAvailable
        } else {
            UpdateManager.State.UpToDate
        }
    }

    /**
     * Devices already known get watchers here, and later arrivals come through
     * deviceManager.observe; deviceWatcher is a val and must be assigned in this block.
     */
    init {
        Timber.tag(TAG).i("Initializing: ignoredUntil = ${getIgnoredUntil()} - skippedVersion = $skippedVersion")
        deviceManager.devices.keys.forEach(this::onDeviceAdded)
        deviceWatcher = deviceManager.observe
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onDeviceEvent)
    }

    private fun onDeviceEvent(event: DeviceEvent) {
        when (event) {
            is DeviceAdded -> onDeviceAdded(event.nodeId)
            is DeviceRemoved -> onDeviceRemoved(event.nodeId)
        }
    }

    /**
     * A device without a client gets no watchers and so never enters the maps.
     */
    private fun onDeviceAdded(deviceId: UUID) {
        val client = deviceManager.deviceClients[deviceId] ?: return
        val deviceWatcher = client.observeEndpoint(DevicesApi.Notifications.deviceInfo)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onDeviceInfoUpdated(deviceId, it) }
        val updateWatcher = client.observeEndpoint(DevicesApi.Notifications.update)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onDeviceUpdateStateChanged(deviceId, it) }
        deviceWatchers[deviceId] = CompositeDisposable(deviceWatcher, updateWatcher)
    }

    /**
     * Clearing all three maps keeps a removed device out of refreshState, isUpdateSkipped and
     * skipUpdate.
     */
    private fun onDeviceRemoved(deviceId: UUID) {
        deviceWatchers.disposeAndRemove(deviceId)
        deviceFirmwares.remove(deviceId)
        deviceStates.remove(deviceId)
        deviceUpdates.remove(deviceId)
        observe.onNext(UpdateEvent.DeviceStateChanged(deviceId))
        refreshState()
    }

    private fun onDeviceInfoUpdated(deviceId: UUID, state: IPCDevice) {
        deviceFirmwares[deviceId] = state.getGenericDeviceFirmware()
        observe.onNext(UpdateEvent.DeviceStateChanged(deviceId))
        refreshState()
    }

    /**
     * When newRelease is null or its conversion yields null, the device's pending update is
     * removed, so deviceUpdates only holds devices with a current release.
     */
    private fun onDeviceUpdateStateChanged(deviceId: UUID, state: IPCDeviceUpdate) {
        deviceStates[deviceId] = state.status.toGenericUpdateState()
        state.newRelease
            ?.getGenericPreparedUpdate()
            ?.let {
                deviceUpdates[deviceId] = it
            } ?: deviceUpdates.remove(deviceId)
        observe.onNext(UpdateEvent.DeviceStateChanged(deviceId))
        refreshState()
    }
}
