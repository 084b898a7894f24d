/*
 * Runs a one-time device setup as a small state machine. configure waits for a device with the
 * given serial to show up in the device manager. It then posts the system name and the finalized
 * setup state through that device's client, and waits for the device to appear in the topology
 * under a known system. Each state change is logged and pushed to observeState only when it
 * differs from the current one. The result is delivered on the Android main thread as Complete
 * with the topology device, or as Error on any failure or timeout.
 */
package io.zalvaro.lightmyfire.setup.manager

import io.zalvaro.lightmyfire.common.extensions.rx.toMaybe
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCDevice
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCSystem
import io.zalvaro.lightmyfire.topology.TopologyManager
import io.zalvaro.lightmyfire.topology.ipcontrol.DeviceManager
import io.zalvaro.lightmyfire.topology.model.Device
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.TimeUnit

class DiabloConfigurationManager(
    private val deviceManager: DeviceManager,
    private val topologyManager: TopologyManager
) : ConfigurationManager {

    companion object {
        /**
         * The device manager gets up to 90 s to report the serial; the topology check after
         * configuring gets 10 s.
         */
        private const val networkTimeoutMs = 90_000L
        private const val topologyTimeoutMs = 10_000L
        private val TAG = DiabloConfigurationManager::class.java.name
    }

    /**
     * Holds the subscription of the configure chain started by the last accepted call.
     */
    private var disposable: Disposable? = null

    /**
     * A PublishSubject replays nothing, so late subscribers should read state for the current
     * value.
     */
    override val observeState: PublishSubject<ConfigurationManager.State> = PublishSubject.create()
    override var state: ConfigurationManager.State = ConfigurationManager.State.Idle
        private set(value) {
            // Equal values are skipped, so assigning the same state twice emits once.
            if (field == value) return
            field = value
            Timber.tag(TAG).i("State changed to $value")
            observeState.onNext(value)
        }

    override fun configure(serialNumber: String, systemName: String) {
        // Only Idle accepts configure, so a call made while configuring, or after Complete or
        // Error, is logged and dropped.
        if (state !is ConfigurationManager.State.Idle) {
            Timber.tag(TAG).i("Cannot call configure() from state: $state")
            return
        }
        // Set before the chain is built, so observers see ConfiguringDevice before any result.
        state = ConfigurationManager.State.ConfiguringDevice
        disposable = waitForDevice(serialNumber)
            // Try to configure once the device has been detected
            .flatMap { device -> configureDevice(device, systemName) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { device ->
                    state = ConfigurationManager.State.Complete(device)
                },
                { e ->
                    Timber.tag(TAG).e("Failed to configure device: ${e.message}")
                    // Reached on a timeout from either wait, a missing client, or a failed post.
                    state = ConfigurationManager.State.Error
                }
            )
    }

    private fun configureDevice(device: Device, systemName: String): Single<Device> {
        // The client lookup runs at subscription time, and a missing client throws from
        // requireNotNull, which fails the Single.
        return Single.fromCallable {
            requireNotNull(deviceManager.deviceClients[device.id]) { "Could not find client for device ${device.id}" }
        }
            .flatMapCompletable { client ->
                // Set the system name and move on to the finalized setup state, Completable.concatArray will make
                // sure that this is done sequentially.
                Completable.concatArray(
                    client.postSystemName(name = IPCSystem.SetName(systemName)),
                    client.postSetupState(state = IPCDevice.SetSetupState(IPCDevice.SetupState.Finalized))
                )
            }
            .andThen(waitForTopologyDevice(device.id))
    }

    private fun waitForDevice(serial: String): Single<Device> {
        // defer checks the current devices at subscription, not at call time. Only when the serial
        // is absent does it listen to observe, re-scanning on each emission and taking the first
        // match. If nothing matches within the timeout, the Single fails with a timeout.
        return Single.defer {
            findDevice(deviceManager, serial)?.let { device ->
                // Found the device, no need to wait
                Timber.tag(TAG).i("Device $serial is already online: $device")
                Single.just(device)
            } ?: run {
                // Could not find the device, wait for it to come online
                deviceManager.observe
                    .flatMapMaybe { findDevice(deviceManager, serial).toMaybe() }
                    .firstOrError()
                    .timeout(networkTimeoutMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .doOnSubscribe { Timber.tag(TAG).i("Waiting for device $serial to come online") }
                    .doOnSuccess { device -> Timber.tag(TAG).i("Device $serial found: $device") }
            }
        }
    }

    private fun waitForTopologyDevice(deviceId: UUID): Single<Device> {
        return Single.defer {
            findDevice(topologyManager, deviceId)?.let { device ->
                Timber.tag(TAG).i("Device $deviceId is already online: $device")
                Single.just(device)
            } ?: run {
                // Same pattern as waitForDevice, keyed by id: each topology emission repeats the
                // lookup until one succeeds or 10 s pass.
                topologyManager.observe
                    .flatMapMaybe { findDevice(topologyManager, deviceId).toMaybe() }
                    .firstOrError()
                    .timeout(topologyTimeoutMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .doOnSubscribe { Timber.tag(TAG).i("Waiting for device $deviceId to appear into the topology") }
                    .doOnSuccess { device -> Timber.tag(TAG).i("Device $deviceId found: $device") }
            }
        }
    }

    private fun findDevice(topologyManager: TopologyManager, deviceId: UUID): Device? {
        // A device counts only once its systemId is a key in systems. A device listed with an
        // unknown system returns null, so the wait continues.
        return topologyManager.devices[deviceId]?.takeIf {
            topologyManager.systems
                .containsKey(it.systemId)
        }
    }

    private fun findDevice(deviceManager: DeviceManager, serial: String): Device? {
        // Linear scan of the device values; if two devices share a serial, the first in iteration
        // order wins.
        return deviceManager.devices.values.firstOrNull { device -> device.serial == serial }
    }
}
