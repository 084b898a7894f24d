/*
 * Runs a setup of a device identified by serial number. configure() moves from Idle to
 * ConfiguringDevice and waits up to 90 s for the device to appear in DeviceManager. It then runs
 * the needed steps in order: moving the device into the setup installation and waiting until
 * InstallationManager lists it there, and posting a system name. The outcome arrives on the main
 * thread as Complete(device) or Error, and each actual state change is pushed to observeState.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup.configuration

import io.zalvaro.lightmyfire.core.common.extensions.rx.toMaybe
import io.zalvaro.lightmyfire.core.installation.InstallationManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.ipcontrol.common.api.DevicesApi
import io.zalvaro.lightmyfire.ipcontrol.common.api.SystemsApi
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDevice
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystem
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import io.reactivex.Completable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.asObservable
import timber.log.Timber

class ConfigurationManagerImp(
    private val deviceManager: DeviceManager,
    private val installationManager: InstallationManager
): ConfigurationManager {

    companion object {
        private val TAG = ConfigurationManagerImp::class.java.name
        /**
         * 90000 ms is 90 s, used both for the device to appear and for it to join the
         * installation.
         */
        private const val networkTimeoutMs = 90000L
        private const val installationTimeoutMs = 90000L
        /**
         * Extra 8 s wait after the device has joined, added before the installation step
         * completes.
         */
        private const val installationDelay = 8000L
    }

    /**
     * A PublishSubject does not replay, so a late subscriber sees only later changes and should
     * read state for the current one.
     */
    override val observeState = PublishSubject.create<ConfigurationManager.State>()!!

    override fun configure(serialNumber: String, systemName: String?) {
        val state = state
        // Only Idle may start a run, so a second call while configuring or after finishing is
        // logged and ignored.
        if (state !is ConfigurationManager.State.Idle) {
            Timber.tag(TAG).i("Cannot call configure() from state: $state")
            return
        }
        // Set before subscribing, so a reentrant call already sees ConfiguringDevice and returns.
        this.state = ConfigurationManager.State.ConfiguringDevice

        disposable = waitForDevice(serialNumber)
            .flatMap { configureDevice(it, systemName) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                this.state = ConfigurationManager.State.Complete(it)
            }, { e ->
                Timber.tag(TAG).e("Failed to configure device: ${e.message}")
                this.state = ConfigurationManager.State.Error
            })
    }

    /**
     * defer makes the lookup happen at subscription time rather than when the Single is built.
     */
    private fun waitForDevice(serial: String): Single<Device> = Single
        .defer {
            // Check if device is already here
            findDevice(deviceManager, serial)
                ?.also {
                    Timber.tag(TAG).i("Device $serial is already online: $it")
                    return@defer Single.just(it)
                }

            // Otherwise wait for device to come online
            return@defer deviceManager.observe
                .flatMapMaybe { findDevice(deviceManager, serial).toMaybe() }
                .firstOrError()
                .timeout(networkTimeoutMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    Timber.tag(TAG).i("Waiting for device $serial to come online")
                }
                .doOnSuccess {
                    Timber.tag(TAG).i("Device $serial found: $it")
                }
        }

    private fun configureDevice(device: Device, systemName: String?) = Completable
        .defer {
            // Throwing inside defer turns a missing client into an error signal rather than a
            // crash at call time.
            val client = deviceManager.deviceClients[device.id]
                ?: throw IllegalArgumentException("Could not find client for device ${device.id}")

            // If no step is added, concat completes at once and the device is returned unchanged.
            val operations: MutableList<Completable> = mutableListOf()

            if (Device.Feature.ExplicitInstallationId in device.availableFeatures) {
                // Try to join the setup installation
                val installationId = installationManager.setupInstallationId
                    ?: throw IllegalArgumentException("Failed to generate an installation ID")

                val installation = installationManager.installations[installationId]
                // A device already listed in the installation skips the move, so no request is
                // sent.
                if (installation?.deviceIds?.contains(device.id) == true) {
                    Timber.tag(TAG).i("${device.serial} is already in installation $installationId")
                } else {
                    // The client must implement DevicesApi; otherwise the cast throws inside defer
                    // and the flow ends in Error.
                    operations.add((client as DevicesApi)
                        .postInstallationId(request = IPCDevice.SetInstallationId(installationId))
                        .andThen(waitForInstallation(device, installationId))
                        .doOnSubscribe {
                            Timber.tag(TAG).i("Moving ${device.serial} into installation $installationId")
                        }
                    )
                }
            }

            if (systemName != null) {
                // Try to set the system name
                operations.add((client as SystemsApi)
                    .postSystemName(request = IPCSystem.SetName(systemName))
                    .doOnSubscribe {
                        Timber.tag(TAG).i("Configuring system name of ${device.serial} to $systemName")
                    }
                )
            }

            // concat runs the steps one after another, so the name is posted only after the
            // installation wait finishes, and a failure stops the remaining steps.
            Completable.concat(operations)
        }
        .toSingleDefault(device)

    /**
     * Completes once the device shows up in the installation, failing if that takes longer than 90
     * s, so the full wait can reach about 98 s with the delay.
     */
    private fun waitForInstallation(device: Device, installationId: UUID): Completable =
        installationManager.observe
            .asObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .map { isDeviceInInstallation(installationManager, installationId, device) }
            .startWith(
                // Check if we're already in place
                ObservableSource<Boolean> { emitter ->
                    emitter.onNext(isDeviceInInstallation(installationManager, installationId, device))
                    // Completing lets startWith hand over to the live stream when the first check
                    // was false.
                    emitter.onComplete()
                }
            )
            .takeUntil(Predicate { it })
            .ignoreElements()
            .timeout(installationTimeoutMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            // Delay completion once the device has joined the installation
            .delay(installationDelay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnSubscribe {
                Timber.tag(TAG).i("Waiting for ${device.serial} to join installation $installationId")
            }
            .doOnComplete {
                Timber.tag(TAG).i("${device.serial} has successfully joined installation $installationId")
            }
            .doOnError {
                Timber.tag(TAG).e("Timeout: ${device.serial} failed to join installation $installationId")
            }

    /**
     * Holds the running setup chain.
     */
    private var disposable: Disposable? = null

    /**
     * Returns null when no device has this serial; with duplicate serials, the first in map
     * iteration order wins.
     */
    private fun findDevice(manager: DeviceManager, serial: String) =
        manager.devices.values.firstOrNull { it.serial == serial }

    /**
     * An unknown installation counts as false, so the wait keeps going.
     */
    private fun isDeviceInInstallation(manager: InstallationManager, installationId: UUID, device: Device): Boolean =
        manager.installations[installationId]?.deviceIds?.contains(device.id) == true

    override var state: ConfigurationManager.State = ConfigurationManager.State.Idle
        private set(value) {
            // Singletons and the Complete data class compare by value, so re-setting an equal
            // state emits nothing.
            if (field != value) {
                field = value
                Timber.tag(TAG).i("State changed to $value")
                observeState.onNext(value)
            }
        }
}
