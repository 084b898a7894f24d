package io.zalvaro.lightmyfire.ipcontrol.update

import io.zalvaro.lightmyfire.core.common.extensions.rx.disposeAndRemove
import io.zalvaro.lightmyfire.core.common.extensions.rx.requireOnEach
import io.zalvaro.lightmyfire.core.history.TopologyHistoryManager
import io.zalvaro.lightmyfire.core.topology.DeviceAdded
import io.zalvaro.lightmyfire.core.topology.DeviceEvent
import io.zalvaro.lightmyfire.core.topology.DeviceRemoved
import io.zalvaro.lightmyfire.core.update.UpdateEvent
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.lightmyfire.core.update.model.CanonicalVersion
import io.zalvaro.lightmyfire.core.update.model.DeviceFirmware
import io.zalvaro.lightmyfire.core.update.model.DeviceUpdateState
import io.zalvaro.lightmyfire.core.update.model.PreparedUpdate
import io.zalvaro.lightmyfire.ipcontrol.common.api.ApiErrorResponseException
import io.zalvaro.lightmyfire.ipcontrol.common.api.DevicesApi
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClient
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowser
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.probeDevice
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology.requireDeviceClient
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDevice
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceUpdate
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import io.zalvaro.myfavoritethings.common.config.LocalConfigManager
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class UpdateManagerIPC(
    private val deviceManager: DeviceManager,
    private val localConfigManager: LocalConfigManager,
    private val ipControlBrowser: IpControlBrowser,
    private val topologyHistoryManager: TopologyHistoryManager
) : UpdateManager {

    /**
     * Runs on Main, the same thread the watchers use to mutate the state maps.
     */
    private val coroutineScope = workerCoroutineScope(dispatcher = Dispatchers.Main, tag = TAG)

    override val observe = PublishSubject.create<UpdateEvent>()

    private val configuredDevices = mutableSetOf<UUID>()
    override val deviceFirmwares = mutableMapOf<UUID, DeviceFirmware>()
    override val deviceStates = mutableMapOf<UUID, DeviceUpdateState>()
    override val deviceUpdates = mutableMapOf<UUID, PreparedUpdate>()

    /**
     * StateChanged is emitted only when the value really differs, so repeated refreshState calls
     * stay quiet.
     */
    override var state by Delegates.observable(UpdateManager.State.UpToDate as UpdateManager.State) { _, old, new ->
        if (old != new) {
            Timber.tag(TAG).i("State changed to $new")
            observe.onNext(UpdateEvent.StateChanged)
        }
    }

    override fun dumpState(builder: StringBuilder) = super.dumpState(builder)

    override val isUpdateDelayed: Boolean
        get() = System.currentTimeMillis() < ignoredUntil

    override val isUpdateSkipped: Boolean
        get() {
            val skipped = CanonicalVersion.parse(skippedVersion)
            val versions = deviceUpdates.values.map { it.version }
            if (versions.isEmpty()) {
                return true
            } else {
                versions.forEach {
                    if (it > skipped) return false
                }
                return true
            }
        }

    private var skippedVersion: String
        get() = localConfigManager.getString(TAG_SKIPPED_VERSION) ?: "0.0.0.0"
        set(value) = localConfigManager.setString(TAG_SKIPPED_VERSION, value)

    /**
     * Long.MIN_VALUE when unset keeps isUpdateDelayed false until delayUpdate is called.
     */
    private var ignoredUntil: Long
        get() = localConfigManager.getLong(TAG_IGNORED_UNTIL) ?: Long.MIN_VALUE
        set(value) = localConfigManager.setLong(TAG_IGNORED_UNTIL, value)

    override fun requestDeviceCheck(): Completable {
        return Completable.defer {
            // Results are discarded; only success or failure matters. mergeDelayError keeps other
            // devices refreshing when one fails.
            deviceManager.deviceClients.map { (deviceId, client) ->
                client.getRefreshedUpdateStatus().ignoreElement()
                    .doOnSubscribe { Timber.tag(TAG).i("Requesting update refresh on device $deviceId") }
            }.let { Completable.mergeDelayError(it) }
        }
    }

    override fun requestDeviceCheck(deviceId: UUID): Single<Pair<DeviceUpdateState, PreparedUpdate?>> {
        return Single
            .defer { deviceManager.requireDeviceClient(deviceId).getRefreshedUpdateStatus() }
            .map { ipcState -> ipcState.toGenericUpdateState() to ipcState.newRelease?.genericPreparedUpdate }
            .onErrorResumeNext { e ->
                if (e is ApiErrorResponseException && e.code == ApiErrorResponseException.Code.UpdaterBusy) {
                    // Only UpdaterBusy is recovered from here. Every other error is rethrown
                    // below.
                    val deviceState = deviceStates[deviceId]
                    val preparedUpdate = deviceUpdates[deviceId]
                    when (deviceState) {
                        is DeviceUpdateState.UpToDate, is DeviceUpdateState.Failed, null -> {
                            val msg = "Updater on $deviceId is busy in unexpected state: $deviceState"
                            Timber.tag(TAG).e(msg)
                            return@onErrorResumeNext Single.error(Exception(msg, e))
                        }
                        is DeviceUpdateState.Unknown -> {
                            Timber.tag(TAG).i("Updater on $deviceId is still making its initial update check, waiting for it to finish")
                            // While the device is still Unknown, wait for its next state change on
                            // the main thread, where the maps are written. Give up after 30 s.
                            return@onErrorResumeNext observe
                                .observeOn(AndroidSchedulers.mainThread())
                                .filter { it is UpdateEvent.DeviceStateChanged && it.deviceId == deviceId }
                                .flatMapMaybe {
                                    val newState = deviceStates[deviceId]
                                    val newPreparedUpdate = deviceUpdates[deviceId]
                                    // Unknown and removed (null) states are skipped, so only a
                                    // settled state ends the wait.
                                    if (newState != null && newState != DeviceUpdateState.Unknown) Maybe.just(newState to newPreparedUpdate)
                                    else Maybe.empty()
                                }
                                .firstOrError()
                                .timeout(30, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                                .doOnError { Timber.tag(TAG).e("Timeout, device $deviceId is stuck looking for updates. We'll consider the update check to have failed.") }
                        }
                        is DeviceUpdateState.Downloading,
                        is DeviceUpdateState.Installing,
                        is DeviceUpdateState.Verifying,
                        is DeviceUpdateState.Ready,
                        is DeviceUpdateState.Updating -> {
                            // A busy updater in an active phase cannot answer, so the last cached
                            // state and update are returned instead.
                            Timber.tag(TAG).i("Updater on $deviceId is busy, defaulting to latest available state: $deviceState / $preparedUpdate")
                            return@onErrorResumeNext Single.just(deviceState to preparedUpdate)
                        }
                    }
                }
                return@onErrorResumeNext Single.error(e)
            }
            .doOnSubscribe { Timber.tag(TAG).i("Requesting device check on $deviceId") }
            .doOnSuccess { Timber.tag(TAG).i("Device $deviceId refreshed to $it") }
            .doOnError { e -> Timber.tag(TAG).e(e, "Failed to refresh state of $deviceId") }
    }

    override fun startUpdateFlow(delayUpdateIfDismissed: Boolean) {
        throw UnsupportedOperationException("Not supported on ${this::class.java.simpleName}")
    }

    /**
     * Only configured devices that are Ready are updated. With none, the merge completes
     * immediately. mergeDelayError lets every device finish before reporting any failure.
     */
    override fun updateDevices(): Completable {
        return deviceStates
            .filterKeys { it in configuredDevices }
            .filterValues { it is DeviceUpdateState.Ready }
            .map { (deviceId, _) -> updateDevice(deviceId) }
            .let { Completable.mergeDelayError(it) }
    }

    override fun updateDevice(deviceId: UUID): Completable {
        // Seeded with a synthetic event so the current state is checked at once, not only on the
        // next change. It waits at most 240 s (240_000 ms) for Ready, UpToDate or Failed, and
        // yields that last state. A missing entry counts as Unknown.
        val updateFinalStateCompletable = observe
            .startWith(UpdateEvent.DeviceStateChanged(deviceId))
            .observeOn(AndroidSchedulers.mainThread())
            .map { deviceStates[deviceId] ?: DeviceUpdateState.Unknown }
            .takeUntil { it is DeviceUpdateState.Ready || it is DeviceUpdateState.UpToDate || it is DeviceUpdateState.Failed }
            .timeout(240_000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .lastOrError()

        // fromCallable defers requireDeviceClient to subscription, so a missing client surfaces as
        // an error instead of a throw while building the chain.
        val requestStartUpdate = Single.fromCallable { deviceManager.requireDeviceClient(deviceId) }
            .flatMapCompletable { client ->
                val status = IPCDeviceUpdate.SetStatus(IPCDeviceUpdate.Status.Applying)
                client.postStartUpdate(request = status)
            }

        // Lazy, so probing only starts when fullUpdateCompletable is subscribed, and its doFinally
        // cancels it. Nothing is probed if the device, its serial or its history entry is absent.
        // Otherwise it waits 90 s, then probes up to 9 times, 60 s apart, stopping once the device
        // is back in deviceManager.devices.
        val withProbingIfUpdateInterrupted = coroutineScope.launch(start = CoroutineStart.LAZY) {
            val device = deviceManager.devices[deviceId] ?: return@launch
            val serial = device.serial ?: return@launch
            val baseDevice = topologyHistoryManager.devicesSeen.value[serial] ?: return@launch

            delay(90.seconds)

            // Probe the device every 60s, up to 9 times, until it shows up again
            repeat(9) {
                if (deviceManager.devices.containsKey(deviceId)) return@launch
                ipControlBrowser.probeDevice(baseDevice)
                delay(60.seconds)
            }
        }

        // Fails as soon as the device reports a failed update, completes once it is up to date
        val fullUpdateCompletable = observe
            .requireOnEach { deviceStates[deviceId] !is DeviceUpdateState.Failed }
            .takeUntil { deviceStates[deviceId] is DeviceUpdateState.UpToDate }
            .ignoreElements()
            .timeout(updateTimeoutMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnSubscribe { withProbingIfUpdateInterrupted.start() }
            .doFinally { withProbingIfUpdateInterrupted.cancel() }

        return updateFinalStateCompletable
            .flatMapCompletable { finalState -> updateDeviceFinalState(requestStartUpdate, fullUpdateCompletable, finalState) }
            .doOnSubscribe { Timber.tag(TAG).i("Launching update on IPC device $deviceId") }
            .doOnComplete { Timber.tag(TAG).i("Successfully updated IPC device $deviceId") }
            .doOnError { e -> Timber.tag(TAG).e("Failed to update IPC device $deviceId: ${e.message}") }
            .doFinally { withProbingIfUpdateInterrupted.cancel() }
    }

    /**
     * Ready starts the update and then waits for completion. UpToDate needs no work. Any other
     * final state, including Failed and a timeout-free Unknown, is an error.
     */
    private fun updateDeviceFinalState(
        requestStartUpdate: Completable,
        fullUpdateCompletable: Completable,
        finalState: DeviceUpdateState
    ): Completable =
        when (finalState) {
            is DeviceUpdateState.Ready -> requestStartUpdate.andThen(fullUpdateCompletable)
            DeviceUpdateState.UpToDate -> Completable.complete()
            else -> Completable.error(Exception("Update failed with state $finalState"))
        }

    override fun skipUpdate(): Completable {
        return Completable.fromCallable {
            val skipped = CanonicalVersion.parse(skippedVersion)
            // Records only the highest offered version, and only if it is newer, so the skipped
            // version never moves backwards.
            val upstream = deviceUpdates.values.map { it.version }.maxOrNull()
            if (upstream != null && upstream > skipped) {
                Timber.tag(TAG).i("Marking $upstream as skipped")
                localConfigManager.setString(TAG_SKIPPED_VERSION, upstream.toString())
                refreshState()
            } else {
                Timber.tag(TAG).i("No update to mark as skipped")
            }
        }
    }

    override fun delayUpdate(): Completable =
        Completable.fromAction {
            // 24 * 60 * 60 * 1000 = 86_400_000 ms. This fits in Int before being added to the Long
            // timestamp.
            val newIgnoredUntil = System.currentTimeMillis() + 24 * 60 * 60 * 1000 // +24h
            Timber.tag(TAG).i("Ignoring update until $newIgnoredUntil")
            ignoredUntil = newIgnoredUntil
            refreshState()
        }

    override fun dismissUpdateFlow() {
        throw UnsupportedOperationException("Not supported on ${this::class.java.simpleName}")
    }

    /**
     * Precedence is Updating, then Preparing, then Ready. Unconfigured devices are ignored. Any
     * other mix, or no devices, collapses to UpToDate.
     */
    private fun refreshState() {
        // Collapse the states of all configured devices into a single state.
        deviceStates
            .filterKeys { it in configuredDevices }
            .values
            .let {
                state = when {
                    it.any { st -> st is DeviceUpdateState.Updating } -> UpdateManager.State.Updating
                    it.any { st -> st is DeviceUpdateState.Preparing } -> UpdateManager.State.PreparingUpdate
                    it.any { st -> st is DeviceUpdateState.Ready } -> UpdateManager.State.UpdateAvailable
                    else -> UpdateManager.State.UpToDate
                }
            }
    }

    // Device watcher
    private val deviceWatchers = mutableMapOf<UUID, Disposable>()

    /**
     * deviceWatchers must be declared above this block: initializers and init run in source order,
     * and onDeviceAdded writes to it. Devices present now are registered here, and later ones
     * through deviceWatcher below.
     */
    init {
        Timber.tag(TAG).i("Initializing: ignoredUntil = $ignoredUntil - skippedVersion = $skippedVersion")
        deviceManager.devices.keys.forEach(::onDeviceAdded)
    }

    private val deviceWatcher: Disposable = deviceManager.observe
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(::onDeviceEvent)

    internal fun onDeviceEvent(event: DeviceEvent) {
        when (event) {
            is DeviceAdded -> onDeviceAdded(event.nodeId)
            is DeviceRemoved -> onDeviceRemoved(event.nodeId)
            else -> {}
        }
    }

    private fun onDeviceAdded(deviceId: UUID) {
        // Only IpControlClient instances are watched. Other clients get no state tracking.
        val client = deviceManager.deviceClients[deviceId] as? IpControlClient ?: return
        val deviceInfoWatcher = client.observeEndpoint(DevicesApi.Notifications.deviceInfo)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { deviceInfo: IPCDevice -> onDeviceInfoUpdated(deviceId, deviceInfo) }
        val updateStateWatcher = client.observeEndpoint(DevicesApi.Notifications.update)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { deviceState: IPCDeviceUpdate -> onDeviceUpdateStateChanged(deviceId, deviceState) }
        deviceWatchers[deviceId] = CompositeDisposable(deviceInfoWatcher, updateStateWatcher)
    }

    private fun onDeviceRemoved(deviceId: UUID) {
        deviceWatchers.disposeAndRemove(deviceId)
        deviceFirmwares.remove(deviceId)
        deviceStates.remove(deviceId)
        deviceUpdates.remove(deviceId)
        configuredDevices.remove(deviceId)
        // Announcing the removal lets waiters filtering on this device re-read its now-missing
        // state.
        observe.onNext(UpdateEvent.DeviceStateChanged(deviceId))
        refreshState()
    }

    private fun onDeviceInfoUpdated(deviceId: UUID, deviceInfo: IPCDevice) {
        val newFirmware = deviceInfo.genericDeviceFirmware
        val oldFirmware = deviceFirmwares.put(deviceId, newFirmware)
        // add/remove return true only when membership actually changed, so configuredChanged
        // reflects a real change.
        val configuredChanged = if (deviceInfo.setupState == IPCDevice.SetupState.Finalized) {
            configuredDevices.add(deviceId)
        } else {
            configuredDevices.remove(deviceId)
        }

        // A firmware change is announced per device. A setup-state change alone only recomputes
        // the aggregate state.
        if (newFirmware != oldFirmware) {
            Timber.tag(TAG).i("Firmware of device $deviceId changed to $newFirmware")
            observe.onNext(UpdateEvent.DeviceStateChanged(deviceId))
            refreshState()
        } else if (configuredChanged) {
            refreshState()
        }
    }

    private fun onDeviceUpdateStateChanged(deviceId: UUID, deviceUpdate: IPCDeviceUpdate) {
        val newState = deviceUpdate.toGenericUpdateState()
        val oldState = deviceStates.put(deviceId, newState)
        val newPreparedUpdate = deviceUpdate.newRelease?.genericPreparedUpdate
        // With no newRelease the stored update is removed, so deviceUpdates only holds devices
        // currently offering a release.
        val oldPreparedUpdate = if (newPreparedUpdate != null) deviceUpdates.put(deviceId, newPreparedUpdate)
            else deviceUpdates.remove(deviceId)
        var hasChanged = false

        if (newState != oldState) {
            Timber.tag(TAG).i("State of device $deviceId changed to $newState")
            hasChanged = true
        }
        if (newPreparedUpdate != oldPreparedUpdate) {
            Timber.tag(TAG).i("Prepared update of device $deviceId changed to $newPreparedUpdate")
            hasChanged = true
        }

        if (hasChanged) {
            observe.onNext(UpdateEvent.DeviceStateChanged(deviceId))
            refreshState()
        }
    }

    companion object {
        private val TAG = UpdateManagerIPC::class.java.name!!
        private const val TAG_SKIPPED_VERSION = "UpdateManagerIPC.skippedVersion"
        private const val TAG_IGNORED_UNTIL = "UpdateManagerIPC.ignoredUntil"
        private const val updateTimeoutMs = 600_000L
    }
}
