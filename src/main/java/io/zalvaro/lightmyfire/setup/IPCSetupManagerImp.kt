/*
 * Runs a device setup flow as a state machine in which each public call checks the current
 * `state`, logs and returns if the call does not fit, and otherwise moves to a new state. The
 * state setter publishes each real change on `observeState`. The usual path is scan,
 * DeviceSelection, Naming, then NetworkConfiguration for Bluetooth devices only, then
 * DeviceConfiguration, an optional ConfiguringAlexa, and Complete. The network join, the
 * per-product configuration and the Alexa step run as one Rx chain. Its disposable and the scan's
 * are kept so finish() can cancel both and reset the shared fields.
 */
package io.zalvaro.lightmyfire.setup

import io.zalvaro.lightmyfire.assistants.AssistantManager
import io.zalvaro.lightmyfire.assistants.DeviceAssistantsChanged
import io.zalvaro.lightmyfire.assistants.alexa.AlexaConfigurationManager
import io.zalvaro.lightmyfire.assistants.model.DeviceAssistant
import io.zalvaro.lightmyfire.assistants.model.SystemAssistant
import io.zalvaro.lightmyfire.common.extensions.assistant.getDeviceAlexaStatus
import io.zalvaro.lightmyfire.common.extensions.assistant.getSystemAlexaStatus
import io.zalvaro.lightmyfire.common.extensions.rx.requireOnEach
import io.zalvaro.lightmyfire.setup.common.model.AvailableDevice
import io.zalvaro.lightmyfire.setup.manager.ConfigurationManager
import io.zalvaro.lightmyfire.setup.providers.ConfigurationManagerProvider
import io.zalvaro.lightmyfire.setup.providers.NetworkConfiguratorProvider
import io.zalvaro.lightmyfire.setup.scan.IPCSetupScanner
import io.zalvaro.lightmyfire.topology.ipcontrol.DeviceManager
import io.zalvaro.lightmyfire.topology.model.Device
import io.zalvaro.myfavoritethings.product.ProductType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import timber.log.Timber

class IPCSetupManagerImp(
    private val scanner: IPCSetupScanner,
    private val networkConfiguratorProvider: NetworkConfiguratorProvider,
    private val configurationManagerProvider: ConfigurationManagerProvider,
    private val alexaConfigurationManager: AlexaConfigurationManager,
    private val assistantManager: AssistantManager,
    private val deviceManager: DeviceManager
) : IPCSetupManager {

    override var productFamilyToSetup: ProductType.Family = ProductType.Family.Unknown
        private set

    /**
     * Assigning an equal value is ignored, so observers never get the same state twice in a row.
     * This setter is the only place `observeState` emits, so every state change must go through
     * it.
     */
    override var state: IPCSetupManager.State = IPCSetupManager.State.Ready
        private set(value) {
            if (field == value) return
            field = value
            Timber.tag(TAG).i("State changed to $value")
            observeState.onNext(value)
        }

    /**
     * A PublishSubject replays nothing, so a new subscriber should read `state` first to learn
     * where the flow currently is.
     */
    override val observeState = PublishSubject.create<IPCSetupManager.State>()

    private var deviceConfigurationDisposable: Disposable? = null
    private var deviceScanDisposable: Disposable? = null

    /**
     * Set by setSystemName() and required by configureDevice(), which fails the configuration if
     * it is still null. finish() clears it.
     */
    private var systemName: String? = null
    /**
     * Holds the ids of devices configured since the last finish(). back() in DeviceSelection uses
     * it to report whether anything was set up, and a repeated id is stored once.
     */
    private val configuredDeviceMap = mutableSetOf<UUID>()

    /**
     * Only valid from Ready. The empty observable delayed by scanTimeoutMs acts as the timeout
     * signal for the first item, so with no result within 60 s a TimeoutException reaches the
     * error handler. A scanner error after a device list has been shown leaves the state
     * unchanged.
     */
    override fun scan(productFamily: ProductType.Family) {
        if (state != IPCSetupManager.State.Ready) {
            Timber.tag(TAG).e("Unexpected call to scan() in state: $state")
            return
        }
        productFamilyToSetup = productFamily
        state = IPCSetupManager.State.Discovering
        // Only the first scan result is subject to the timeout; later results never time out
        deviceScanDisposable = Observable.empty<Any>()
            .delay(scanTimeoutMs, TimeUnit.MILLISECONDS)
            .let { scanner.startScan(productFamilyToSetup).timeout(it) { _ -> Observable.never<Unit>() } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Each scanner emission replaces the DeviceSelection state with a new one carrying
                // the latest result.
                state = IPCSetupManager.State.DeviceSelection(it)
            }, {
                Timber.e(it, "Setup scanner failed: ${it.message}")
                if (state == IPCSetupManager.State.Discovering) {
                    state = IPCSetupManager.State.Error.NoDeviceFound
                }
            })
    }

    /**
     * Skips scanning entirely. `directSetup = true` makes back() from Naming end the flow instead
     * of resuming the scan.
     */
    override fun directSetup(device: Device) {
        if (state !is IPCSetupManager.State.Ready) {
            Timber.tag(TAG).e("Unexpected call to directSetup() in state: $state")
            return
        }
        Timber.tag(TAG).i("Starting direct setup flow for $device")
        val availableDevice = AvailableDevice.Network(
            serialNumber = device.serial,
            id = device.id,
            directSetup = true
        )
        state = IPCSetupManager.State.Naming(availableDevice)
    }

    /**
     * The serial must be among the scanner's current devices. An unknown serial is logged and
     * leaves the state at DeviceSelection with the scan still running.
     */
    override fun setDeviceToConfigure(serialNumber: String) {
        if (state !is IPCSetupManager.State.DeviceSelection) {
            Timber.tag(TAG).e("Unexpected call to setDeviceToConfigure() in state: $state")
            return
        }
        val availableDevice = scanner.getAvailableDevices()
            .firstOrNull { it.serialNumber == serialNumber }
            ?: run {
                Timber.tag(TAG).e("Cannot configure $serialNumber: unknown device")
                return
            }
        state = IPCSetupManager.State.Naming(availableDevice)
        // Stops scan updates once a device is chosen. goBackToDeviceSelection() later subscribes
        // again through resumeScan().
        deviceScanDisposable?.dispose()
    }

    override fun setSystemName(systemName: String) {
        val currentState = state
        if (currentState !is IPCSetupManager.State.Naming) {
            Timber.tag(TAG).e("Unexpected call to setSystemName() in state: $currentState")
            return
        }
        this.systemName = systemName
        // Bluetooth devices still need Wi-Fi credentials, so they go to NetworkConfiguration.
        // Network devices start configuration at once, with an already completed network task.
        when (val device = currentState.device) {
            is AvailableDevice.Bluetooth -> {
                state = IPCSetupManager.State.NetworkConfiguration(device)
            }
            is AvailableDevice.Network -> {
                setupDevice(device, Completable.complete())
            }
        }
    }

    override fun configureNetwork(ssid: String, password: String) {
        val currentState = state
        if (currentState !is IPCSetupManager.State.NetworkConfiguration) {
            Timber.tag(TAG).e("Unexpected call to configureNetwork() in state: $currentState")
            return
        }

        setupDevice(currentState.device, connectDeviceToNetwork(currentState.device, ssid, password))
    }

    /**
     * `andThen` subscribes to configureDevice only after the network task completes. An error from
     * either step ends in DeviceConfigurationFailed. Alexa errors never get here, because
     * configureAlexa turns them into completion.
     */
    private fun setupDevice(deviceToSetup: AvailableDevice, networkConfigurationTask: Completable) {
        state = IPCSetupManager.State.DeviceConfiguration(deviceToSetup)
        deviceConfigurationDisposable = networkConfigurationTask
            .andThen(configureDevice(deviceToSetup))
            .flatMap { device -> configureAlexa(device) }
            .subscribe({ configuredDevice ->
                state = IPCSetupManager.State.Complete(configuredDevice)
            }, {
                Timber.tag(TAG).e("Failed to configure $deviceToSetup: ${it.message}")
                state = IPCSetupManager.State.Error.DeviceConfigurationFailed(deviceToSetup)
            })
    }

    /**
     * `defer` delays the provider lookup until subscription, so a missing configurator is thrown
     * inside defer and surfaces as an error of this Completable, not as a crash at call time.
     */
    private fun connectDeviceToNetwork(
        bleDevice: AvailableDevice.Bluetooth,
        ssid: String,
        password: String
    ): Completable = Completable.defer {
        networkConfiguratorProvider.provide(bleDevice.macAddress, bleDevice.productType)
            ?.connect(ssid, password)
            ?.doOnSubscribe { Timber.tag(TAG).i("Configuring $bleDevice into $ssid") }
            ?.doOnComplete { Timber.tag(TAG).i("Successfully configured $bleDevice into $ssid") }
            ?.doOnError { Timber.tag(TAG).e("Failed to configure $bleDevice into $ssid : ${it.message}") }
            ?: throw IllegalArgumentException("No NetworkConfigurator could be found for $bleDevice")
    }

    /**
     * Inside `defer`, the requireNotNull failures become errors of the Single. The manager is told
     * to configure before its state stream is subscribed, and the result is the device from the
     * first Complete state. The check given to requireOnEach rejects Error states.
     */
    private fun configureDevice(device: AvailableDevice): Single<Device> =
        Single.defer {
            val manager = configurationManagerProvider.provide(device.productType)
            val systemName = requireNotNull(systemName) { "System name is unexpectedly null" }
            requireNotNull(manager) { "No ConfigurationManager could be found for $device" }
            manager.configure(device.serialNumber, systemName)
            manager.observeState
                .requireOnEach { it !is ConfigurationManager.State.Error }
                .ofType(ConfigurationManager.State.Complete::class.java)
                .firstOrError()
                .map { it.device }
                .doOnSubscribe { Timber.tag(TAG).i("Configuring $device as $systemName") }
                .doOnSuccess { configuredDevice ->
                    scanner.removeDevice(configuredDevice.serial)
                    // Removing the serial keeps the device out of later selection lists and out of
                    // finishDeviceSetup's non-empty check. The recorded id lets back() report that
                    // a device was configured.
                    configuredDeviceMap.add(configuredDevice.id)
                    Timber.tag(TAG).i("Successfully configured $device : $configuredDevice")
                }
                .doOnError { Timber.tag(TAG).e("Failed to configure $device : ${it.message}") }
        }

    /**
     * The synthetic DeviceAssistantsChanged makes both statuses be checked at once. Every later
     * event triggers a recheck, whichever device it names, and the first moment both statuses are
     * known wins. If that takes over 10 s, the Single fails with a timeout.
     */
    private fun fetchAlexaState(device: Device): Single<Pair<DeviceAssistant.Alexa, SystemAssistant.Alexa>> =
        assistantManager.observe
            .startWith(DeviceAssistantsChanged(device.id))
            .flatMap {
                val deviceAssistant = assistantManager.getDeviceAlexaStatus(device.id)
                val systemAssistant = assistantManager.getSystemAlexaStatus(device.systemId)

                when {
                    deviceAssistant == null -> Observable.empty()
                    systemAssistant == null -> Observable.empty()
                    else -> Observable.just(deviceAssistant to systemAssistant)
                }
            }
            .firstOrError()
            .timeout(assistantFetchTimeoutMs, TimeUnit.MILLISECONDS)
            .doOnSuccess { Timber.tag(TAG).d("Fetched Alexa's states for device ${device.id} : $it") }
            .doOnError { Timber.tag(TAG).e("Failed to fetch Alexa's state for device ${device.id} : ${it.message}") }

    /**
     * Any failure, whether fetching the statuses or running the Alexa flow, becomes completion.
     * The device is still passed on and the setup reaches Complete.
     */
    private fun configureAlexa(device: Device): Single<Device> =
        fetchAlexaState(device)
            .flatMapCompletable { (alexaDeviceState, alexaSystemState) ->
                configureAlexa(device, alexaDeviceState, alexaSystemState)
            }
            .onErrorComplete()
            .toSingleDefault(device)

    /**
     * Checks run in order: Alexa already enabled on the device, the system not Disabled, then
     * locale support. Each of these ends with no action. For example, a Disabled device on a
     * Disabled system in a supported locale is the only case that reaches the flow.
     */
    private fun configureAlexa(
        device: Device,
        alexaDeviceStatus: DeviceAssistant.Alexa,
        alexaSystemStatus: SystemAssistant.Alexa
    ): Completable {
        when {
            alexaDeviceStatus is DeviceAssistant.Alexa.Enabled -> {
                Timber.tag(TAG).i("Alexa is already enabled on device ${device.id}")
                return Completable.complete()
            }
            alexaSystemStatus !is SystemAssistant.Alexa.Disabled -> {
                Timber.tag(TAG).e("Unexpected state. Alexa is disabled on ${device.id} but not disabled on its corresponding system")
                return Completable.complete()
            }
            AlexaConfigurationManager.isAlexaAvailable().not() -> {
                Timber.tag(TAG).i("Alexa is not supported for the current locale ${Locale.getDefault()}")
                return Completable.complete()
            }
            else -> {
                // The current state is pushed in front of the stream, so the first step is shown
                // even though only later changes arrive through observeState.
                alexaConfigurationManager.initialize(device.id)
                return alexaConfigurationManager
                    .observeState
                    .startWith(alexaConfigurationManager.state)
                    .doOnNext {
                        // Each non-Done step is shown through the ConfiguringAlexa state.
                        // `takeUntil` passes Done and then completes, which triggers finish() on
                        // the Alexa manager.
                        if (it !is AlexaConfigurationManager.State.Done) {
                            state = IPCSetupManager.State.ConfiguringAlexa(device, it)
                        }
                    }
                    .takeUntil { it is AlexaConfigurationManager.State.Done }
                    .ignoreElements()
                    .doOnSubscribe {
                        Timber.tag(TAG).i("Starting Alexa's configuration flow for device ${device.id}")
                    }
                    .doOnComplete {
                        alexaConfigurationManager.finish()
                        Timber.tag(TAG).i("Finished Alexa's configuration flow for device ${device.id}")
                    }
                    .doOnError { Timber.tag(TAG).e("Failed to configure Alexa on device ${device.id}: ${it.message}") }
            }
        }
    }

    /**
     * If other devices remain in the scanner, the flow goes back to selection for the next device.
     * Otherwise it ends in Done with `configuredDevice = true`.
     */
    override fun finishDeviceSetup() {
        val currentState = state
        if (currentState !is IPCSetupManager.State.Complete) {
            Timber.tag(TAG).e("Unexpected call to finishDeviceSetup() in state: $currentState")
            return
        }
        if (scanner.getAvailableDevices().isNotEmpty()) {
            goBackToDeviceSelection()
        } else {
            state = IPCSetupManager.State.Done(configuredDevice = true)
        }
    }

    /**
     * Cancels scan and configuration, clears the session data and returns to Ready, the only state
     * in which scan() accepts a call. directSetup() needs Ready too.
     */
    override fun finish() {
        deviceConfigurationDisposable?.dispose()
        deviceScanDisposable?.dispose()
        configuredDeviceMap.clear()
        systemName = null
        productFamilyToSetup = ProductType.Family.Unknown
        state = IPCSetupManager.State.Ready
    }

    /**
     * Discovering and a direct-setup Naming end the flow as not configured. DeviceSelection ends
     * it, reporting whether any device was configured this session. NetworkConfiguration steps
     * back to Naming. Other Naming cases and a configuration failure resume scanning. In any other
     * state, including a running configuration, the call does nothing.
     */
    override fun back() {
        val currentState = state
        when (currentState) {
            is IPCSetupManager.State.Discovering -> {
                state = IPCSetupManager.State.Done(configuredDevice = false)
            }
            is IPCSetupManager.State.DeviceSelection -> {
                state = IPCSetupManager.State.Done(configuredDevice = configuredDeviceMap.isNotEmpty())
            }
            is IPCSetupManager.State.Naming -> {
                val device = currentState.device
                if (device is AvailableDevice.Network && device.directSetup) {
                    state = IPCSetupManager.State.Done(configuredDevice = false)
                } else {
                    goBackToDeviceSelection()
                }
            }
            is IPCSetupManager.State.NetworkConfiguration -> {
                state = IPCSetupManager.State.Naming(currentState.device)
            }
            is IPCSetupManager.State.Error.DeviceConfigurationFailed -> {
                goBackToDeviceSelection()
            }
            else -> return
        }
    }

    /**
     * Network devices go back to Naming to re-enter the name. A Bluetooth device whose serial
     * deviceManager already knows is retried as a network device with `directSetup` false,
     * skipping the credentials step. Otherwise the credentials are asked for again.
     */
    override fun retry() {
        val currentState = state
        if (currentState !is IPCSetupManager.State.Error.DeviceConfigurationFailed) {
            Timber.tag(TAG).e("Unexpected call to retry() in state $currentState")
            return
        }
        state = when (val device = currentState.device) {
            is AvailableDevice.Network -> {
                IPCSetupManager.State.Naming(device)
            }
            is AvailableDevice.Bluetooth -> {
                val newDevice = deviceManager.devices.values
                    .firstOrNull { it.serial == currentState.device.serialNumber }
                    ?.let { AvailableDevice.Network(it.serial, it.id, false) }
                newDevice?.let { IPCSetupManager.State.Naming(it) }
                    ?: IPCSetupManager.State.NetworkConfiguration(device)
            }
        }
    }

    /**
     * Unlike scan(), there is no timeout here and a scanner error leaves the state unchanged. The
     * current state stays until the scanner's first emission replaces it with DeviceSelection.
     */
    private fun goBackToDeviceSelection() {
        deviceScanDisposable = scanner.resumeScan()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                state = IPCSetupManager.State.DeviceSelection(it)
            }, {
                Timber.tag(TAG).e(it, "Setup scanner failed: ${it.message}")
            })
    }

    companion object {
        val TAG: String = IPCSetupManager::class.java.name
        /**
         * Applies only until the first scan result. assistantFetchTimeoutMs limits the wait for
         * both Alexa statuses to 10 s.
         */
        private const val scanTimeoutMs = 60_000L
        private const val assistantFetchTimeoutMs = 10_000L
    }
}
