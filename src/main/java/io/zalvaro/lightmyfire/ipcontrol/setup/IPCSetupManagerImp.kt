/*
 * Runs the setup of a network-controlled device as a state machine: each public method except
 * finish() checks currentState and either moves to the next IPCSetupManager.State or logs an
 * error. Discovery or a direct setup leads to device selection, a system name or accessory
 * confirmation, and for Bluetooth devices a network join with reused or typed credentials. One Rx
 * chain then waits for the device in topology and runs country, update, configuration,
 * orientation, Alexa, registration with finalization, and Chromecast, each step setting its own
 * state. User choices reach that chain through PublishSubjects it waits on; errors become failure
 * states left through configureDevice(), back() or finish().
 */
package io.zalvaro.lightmyfire.ipcontrol.setup

import io.zalvaro.lightmyfire.core.assistants.AssistantManager
import io.zalvaro.lightmyfire.core.assistants.DeviceAssistantsChanged
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager
import io.zalvaro.lightmyfire.core.assistants.extensions.getDeviceAlexaStatus
import io.zalvaro.lightmyfire.core.assistants.extensions.getSystemAlexaStatus
import io.zalvaro.lightmyfire.core.assistants.model.DeviceAssistant
import io.zalvaro.lightmyfire.core.assistants.model.SystemAssistant
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.model.OrientationState
import io.zalvaro.lightmyfire.core.common.extensions.rx.toMaybe
import io.zalvaro.lightmyfire.core.common.extensions.rx.requireOnEach
import io.zalvaro.lightmyfire.core.common.extensions.topology.waitForDevice
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.network.NetworkManager
import io.zalvaro.lightmyfire.core.network.model.WiFiCredentials
import io.zalvaro.lightmyfire.core.setup.scan.SetupDevice
import io.zalvaro.lightmyfire.core.setup.scan.SetupScanner
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.chromecast.ChromecastConfigurationManager
import io.zalvaro.lightmyfire.core.source.model.ChromecastState
import io.zalvaro.lightmyfire.core.topology.DeviceAdded
import io.zalvaro.lightmyfire.core.topology.DeviceEvent
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.update.UpdateEvent
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.lightmyfire.core.update.model.CanonicalVersion
import io.zalvaro.lightmyfire.core.update.model.DeviceFirmware
import io.zalvaro.lightmyfire.core.update.model.DeviceUpdateState
import io.zalvaro.lightmyfire.core.user.UserAccountManager
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology.requireDeviceClient
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDevice
import io.zalvaro.lightmyfire.ipcontrol.setup.configuration.ConfigurationManager
import io.zalvaro.lightmyfire.ipcontrol.setup.configuration.ConfigurationManagerProvider
import io.zalvaro.lightmyfire.ipcontrol.setup.connection.NetworkConfigurator
import io.zalvaro.lightmyfire.ipcontrol.setup.connection.NetworkConfiguratorProvider
import io.zalvaro.lightmyfire.ipcontrol.setup.connection.WrongPasswordException
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.myfavoritethings.product.canPairWith
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.rxCompletable
import timber.log.Timber
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile


/**
 * If the state is still Discovering 60 000 ms after scan() started, the merged scan stream fails
 * and the state becomes NoDeviceFound. If a device list has already moved the state on, the timer
 * ends without effect.
 */
private const val scanTimeoutMs = 60_000L
/**
 * Bounds fetchAlexaState: if the device and system Alexa statuses are not both known within 10 000
 * ms, the fetch fails and configureAlexa goes on without any Alexa setup.
 */
private const val assistantFetchTimeoutMs = 10_000L
/**
 * Upper bound in waitForDevice for the device to show up in topology after its network step. It
 * applies before the extra 3000 ms delay, so that delay is not counted in it. Expiry fails the
 * whole configuration chain.
 */
private const val networkTimeoutMs = 90_000L
/**
 * Upper bound for the finalized device to appear in topologyManager.configuredDevices; expiry
 * fails finalizeDeviceConfiguration and so the configuration chain.
 */
private const val topologyTimeoutMs = 10_000L

/**
 * Each instance holds one setup session at a time. countryCode is fixed for that session: it is
 * posted to the device, and it decides the Alexa, Chromecast and registration rules.
 */
class IPCSetupManagerImp(
    private val scanner: SetupScanner<SetupDevice>,
    private val networkConfiguratorProvider: NetworkConfiguratorProvider,
    private val configurationManagerProvider: ConfigurationManagerProvider,
    private val alexaConfigurationManager: AlexaConfigurationManager,
    private val assistantManager: AssistantManager,
    private val chromecastConfigurationManager: ChromecastConfigurationManager,
    private val audioSettingsManager: AudioSettingsManager,
    private val sourceManager: SourceManager,
    private val deviceManager: DeviceManager,
    private val topologyManager: TopologyManager,
    private val networkManager: NetworkManager,
    private val hardwareManager: HardwareManager,
    private val userAccountManager: UserAccountManager,
    private val updateManager: UpdateManager,
    private val countryCode: String,
) : IPCSetupManager {

    /**
     * Recorded by scan() for callers to read. finish() sets it to Family.Unknown rather than back
     * to null.
     */
    override var productFamilyToSetup: ProductType.Family? = null
        private set

    /**
     * Subscription of the running configuration chain. exitDeviceSetup and finish dispose it,
     * which also stops any step still waiting for user input.
     */
    private var deviceConfigurationDisposable: Disposable? = null
    /**
     * Subscription of the scan, or of the resumed scan after goBackToDeviceSelection. It is
     * disposed once a device is picked, so later scan lists no longer overwrite the state.
     */
    private var deviceScanDisposable: Disposable? = null
    /**
     * Name given in setSystemName. configureDevice(device) reads it only when the configuration
     * step subscribes. The accessory path never sets it, and finishDeviceSetup and finish clear
     * it.
     */
    private var systemName: String? = null

    /* STATE */

    private var currentState: IPCSetupManager.State = IPCSetupManager.State.Ready
    /**
     * The subject below does not replay, so a caller that subscribes to observeState should read
     * this first to know the current state.
     */
    override val state: IPCSetupManager.State
        get() = currentState

    /**
     * Emits only the changes that setState lets through after a caller subscribes, on the thread
     * that called setState.
     */
    override val observeState: PublishSubject<IPCSetupManager.State> = PublishSubject.create()

    /**
     * Compares with ==, so a value equal to the current state is neither logged nor emitted.
     */
    private fun setState(value: IPCSetupManager.State) {
        if (currentState == value) return
        currentState = value

        Timber.tag(TAG).i("State changed to $value")
        observeState.onNext(value)
    }

    /* MUTABLE PROPS TO KEEP TRACKS OF THINGS */

    private val configuredDeviceMap = mutableSetOf<UUID>()

    /**
     * Hands the orientation chosen in configureDeviceOrientation to configureOrientation, which
     * takes only the first value after it subscribes. Values sent while nothing waits are dropped.
     */
    private val orientationPublisher = PublishSubject.create<OrientationState.Orientation>()

    /**
     * Carries the user's update decisions to runUpdateFlow and to the finishUpdate step of
     * updateDevice(device). Events sent while nothing is subscribed are dropped, so the public
     * methods only send them in the states those steps set.
     */
    private val deviceUpdatePublisher = PublishSubject.create<DeviceUpdateEvent>()

    /**
     * The filters compare these with ==, which for data objects matches their single instance.
     */
    private sealed class DeviceUpdateEvent {
        data object StartUpdate : DeviceUpdateEvent()
        data object SkipUpdate : DeviceUpdateEvent()
        data object FinishUpdate : DeviceUpdateEvent()
    }

    /** SCAN AND CONFIGURE DEVICE **/

    override fun scan(productFamily: ProductType.Family?, allowLegacyProducts: Boolean) {
        // scan() is accepted only from Ready, which the manager starts in and which finish()
        // restores.
        if (state != IPCSetupManager.State.Ready) {
            Timber.tag(TAG).e("Unexpected call to scan() in state: $state")
            return
        }
        productFamilyToSetup = productFamily
        setState(IPCSetupManager.State.Discovering)

        // Fails the scan if nothing was found when time runs out
        val doOnTimeout: Completable = Completable.timer(scanTimeoutMs, TimeUnit.MILLISECONDS)
            .doOnComplete {
                // Throwing inside doOnComplete turns the timer's completion into an error of the
                // merged stream, which the error consumer below maps to NoDeviceFound. Once a list
                // has moved the state on, the timer completes quietly and the scanner keeps
                // emitting.
                if (state is IPCSetupManager.State.Discovering) {
                    throw Exception("No setup device found after ${scanTimeoutMs}ms")
                }
            }

        // Will allow to emit timeout as "error"
        val raceCondition = Observable.merge(scanner.startScan(), doOnTimeout.toObservable())

        // Only act on main thread
        val mainThreadStream = raceCondition
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                // Ignore empty results while still discovering
                state !is IPCSetupManager.State.Discovering || it.isNotEmpty()
            }

        // Each list that passes the filter becomes a new SelectDeviceToSetup, so the selection
        // screen follows the scanner live. After the first non-empty list, empty lists pass too,
        // and the screen can end up showing none.
        deviceScanDisposable = mainThreadStream.subscribe(
            {
                setState(
                    IPCSetupManager.State.SelectDeviceToSetup(it),
                )
            },
            {
                // Both scanner errors and the timeout arrive here. Only during Discovering do they
                // change the state; otherwise the selection stays as it was and the error is only
                // logged.
                Timber.e(it, "Setup scanner failed: ${it.message}")
                if (state == IPCSetupManager.State.Discovering) {
                    setState(IPCSetupManager.State.NoDeviceFound)
                }
            },
        )
    }

    /**
     * Skips discovery for a device that is already known. The Network setup device built from it
     * carries directSetup = true, which later makes back() and exitDeviceSetup end the flow with
     * Done(false) instead of returning to device selection.
     */
    override fun directSetup(device: Device) {
        if (state !is IPCSetupManager.State.Ready) {
            Timber.tag(TAG).e("Unexpected call to directSetup() in state: $state")
            return
        }

        Timber.tag(TAG).i("Starting direct setup flow for $device")

        val networkDevice = SetupDevice.IPControl.Network(
            serialNumber = device.serial,
            id = device.id,
            directSetup = true,
        )

        // Accessories, judged by the product type of the serial, only ask for confirmation; every
        // other product first asks for a system name. Both states lead on to configureNetwork.
        setState(
            if (ProductType.fromSerial(networkDevice.serialNumber) is ProductType.Accessory) {
                IPCSetupManager.State.ConfirmAccessorySetup(networkDevice)
            } else {
                IPCSetupManager.State.SelectSystemName(networkDevice)
            },
        )
    }

    /**
     * The serial is looked up in the scanner's current list, not in the list held by the state,
     * and only IPControl entries qualify.
     */
    override fun setDeviceToSetup(serialNumber: String) {
        if (state !is IPCSetupManager.State.SelectDeviceToSetup) {
            Timber.tag(TAG).e("Unexpected call to setDeviceToConfigure() in state: $state")
            return
        }

        val setupDevice = scanner.setupDevices
            .filterIsInstance<SetupDevice.IPControl>()
            .firstOrNull { it.serialNumber == serialNumber }

        // An unknown serial leaves both the state and the running scan unchanged.
        if (setupDevice == null) {
            Timber.tag(TAG).e("Cannot configure $serialNumber: unknown device")
            return
        }

        // Stops scan results from replacing the state while the chosen device is set up;
        // goBackToDeviceSelection starts a new subscription later.
        deviceScanDisposable?.dispose()
        setState(
            if (ProductType.fromSerial(setupDevice.serialNumber) is ProductType.Accessory) {
                IPCSetupManager.State.ConfirmAccessorySetup(setupDevice)
            } else {
                IPCSetupManager.State.SelectSystemName(setupDevice)
            }
        )
    }

    /**
     * Accepted from DeviceUpdateAvailable and, as a retry, from DeviceUpdateFailed. In the failed
     * state, runUpdateFlow's retry() is already waiting again, so the StartUpdate sent here starts
     * a new attempt.
     */
    override fun updateDevice() {
        if (state !is IPCSetupManager.State.DeviceUpdateAvailable &&
            state !is IPCSetupManager.State.DeviceUpdateFailed
        ) {
            Timber.tag(TAG).e("Unexpected call to updateDevice() in state: $state")
            return
        }

        deviceUpdatePublisher.onNext(DeviceUpdateEvent.StartUpdate)
    }

    /**
     * When the update is not deferable, runUpdateFlow's filter drops SkipUpdate, so the call then
     * changes nothing.
     */
    override fun skipUpdate() {
        if (state !is IPCSetupManager.State.DeviceUpdateAvailable) {
            Timber.tag(TAG).e("Unexpected call to skipUpdate() in state: $state")
            return
        }

        deviceUpdatePublisher.onNext(DeviceUpdateEvent.SkipUpdate)
    }

    /**
     * Releases the finishUpdate step, which waits in DeviceUpdateComplete after the install, so
     * the configuration chain can go on.
     */
    override fun finishUpdate() {
        if (state !is IPCSetupManager.State.DeviceUpdateComplete) {
            Timber.tag(TAG).e("Unexpected call to finishUpdate() in state: $state")
            return
        }

        deviceUpdatePublisher.onNext(DeviceUpdateEvent.FinishUpdate)
    }

    /**
     * Reuses stored Wi-Fi credentials only when exactly one distinct SSID is found among active
     * entries whose reusableWith equals the device's firmware family. Example: two devices holding
     * active credentials for the same SSID collapse into one entry, and it is reused. Entries for
     * two different SSIDs give null, and the user is asked to type credentials.
     */
    private fun findPreBakedCredentials(
        bleDevice: SetupDevice.IPControl.Bluetooth,
    ): WiFiCredentials? {
        // BLE credentials reuse is not possible on Diablo
        if (ProductType.fromSerial(bleDevice.serialNumber) is ProductType.Diablo) return null

        // Map keys identify the device the credentials came from. distinctBy keeps the first entry
        // for each SSID.
        val bleDeviceCredentials = networkManager.wiFiCredentials.entries
            .filter {
                it.value.reusableWith == bleDevice.firmwareFamily &&
                    it.value.active
            }
            .distinctBy { it.value.ssid }

        when (bleDeviceCredentials.size) {
            1 -> {
                val credentials = bleDeviceCredentials.first()
                val sourceDeviceId = credentials.key
                val wifiCredentials = credentials.value

                Timber.tag(TAG).i(
                    "Will reuse credentials from device $sourceDeviceId for [${wifiCredentials.ssid}]",
                )
                Timber.tag(TAG).v(wifiCredentials.toString())

                return wifiCredentials
            }

            0 -> {
                Timber.tag(TAG).i("No pre-baked credential available")
            }

            else -> {
                Timber.tag(TAG).i(
                    "More than one active network credentials has been found: " +
                        bleDeviceCredentials.joinToString { it.value.ssid },
                )
            }
        }

        return null
    }

    /**
     * Decides how the device gets onto the network. A Bluetooth device either goes straight into
     * the configuration chain with pre-baked credentials or stops at ProvideNetworkCredentials. A
     * Network device is already reachable, so its network step is an empty Completable.
     */
    private fun configureNetwork(device: SetupDevice.IPControl) {
        when (device) {
            is SetupDevice.IPControl.Bluetooth -> {
                val preBakedCredentials = findPreBakedCredentials(device)

                if (preBakedCredentials != null) {
                    configureDevice(
                        deviceToSetup = device,
                        networkConfigurationTask = connectDeviceToNetwork(
                            bleDevice = device,
                            credentials = NetworkConfigurator.Credentials.PreBaked(
                                encryptedCredentials = preBakedCredentials.reusableCredentials,
                            ),
                        ),
                    )
                } else {
                    setState(
                        IPCSetupManager.State.ProvideNetworkCredentials(
                            device = device,
                        ),
                    )
                }
            }
            is SetupDevice.IPControl.Network -> {
                configureDevice(
                    deviceToSetup = device,
                    networkConfigurationTask = Completable.complete(),
                )
            }
        }
    }

    /**
     * The let block yields Unit from configureNetwork, so the elvis log runs only when the state
     * cast fails. No system name is set on this path.
     */
    override fun confirmAccessorySetup() {
        (state as? IPCSetupManager.State.ConfirmAccessorySetup)?.let {
            configureNetwork(it.device)
        } ?: Timber.tag(TAG).e("Unexpected call to confirmAccessorySetup() in state: $state")
    }

    /**
     * The name is stored before configureNetwork because configureDevice(device) reads it later,
     * when the configuration step subscribes after the network step.
     */
    override fun setSystemName(systemName: String) {
        (state as? IPCSetupManager.State.SelectSystemName)?.let {
            this.systemName = systemName
            configureNetwork(it.device)
        } ?: Timber.tag(TAG).e("Unexpected call to setSystemName() in state: $state")
    }

    /**
     * Only forwards the choice. The orientation is applied by configureOrientation, which waits on
     * the subject while this state holds.
     */
    override fun configureDeviceOrientation(orientation: OrientationState.Orientation) {
        (state as? IPCSetupManager.State.SelectOrientationMode)?.let {
            orientationPublisher.onNext(orientation)
        } ?: Timber.tag(TAG).e("Unexpected call to configureDeviceOrientation() in state: $state")
    }

    /**
     * Returns to typing credentials, either after a failed Bluetooth join or after choosing
     * Ethernet; the device held by the state is kept.
     */
    override fun tryBleConfiguration() {
        when (val state = state) {
            is IPCSetupManager.State.BleConfigurationFailed ->
                setState(IPCSetupManager.State.ProvideNetworkCredentials(device = state.device))
            is IPCSetupManager.State.TryEthernet ->
                setState(IPCSetupManager.State.ProvideNetworkCredentials(device = state.device))
            else ->
                Timber.tag(TAG).e("Unexpected call to tryBleConfiguration() in state $state")
        }
    }

    /**
     * Moves to TryEthernet. From there, configureDevice() runs the chain with no network step and
     * waits for the device to appear in topology by its serial.
     */
    override fun tryEthernetConfiguration() {
        when (val state = state) {
            is IPCSetupManager.State.BleConfigurationFailed ->
                setState(IPCSetupManager.State.TryEthernet(device = state.device))
            is IPCSetupManager.State.ProvideNetworkCredentials ->
                setState(IPCSetupManager.State.TryEthernet(device = state.device))
            else ->
                Timber.tag(TAG).e("Unexpected call to tryEthernetConfiguration() in state $state")
        }
    }

    /**
     * Starts the chain with the typed SSID and password. A WrongPasswordException from the join
     * brings the state back here with passwordWasWrong = true.
     */
    override fun configureBleDevice(ssid: String, password: String) {
        (state as? IPCSetupManager.State.ProvideNetworkCredentials)?.let { state ->
            configureDevice(
                deviceToSetup = state.device,
                networkConfigurationTask = connectDeviceToNetwork(
                    bleDevice = state.device,
                    credentials = NetworkConfigurator.Credentials.Full(ssid = ssid, password = password),
                ),
            )
        } ?: Timber.tag(TAG).e("Unexpected call to configureBleDevice($ssid) in state: $state")
    }

    /**
     * Public retry entry. From TryEthernet and the three failure states, the whole chain runs
     * again from waitForDevice with an empty network step, so steps such as the update check and
     * the configuration are repeated.
     */
    override fun configureDevice() {
        val genericState = state
        val device = when (genericState) {
            is IPCSetupManager.State.TryEthernet ->
                genericState.device
            is IPCSetupManager.State.ConfigurationFailed ->
                genericState.device
            is IPCSetupManager.State.DeviceUpdateCheckFailed ->
                genericState.device
            is IPCSetupManager.State.RegistrationFailed ->
                genericState.device
            else -> {
                Timber.tag(TAG).e("Unexpected call to configureDevice() in state $state")
                return
            }
        }

        configureDevice(
            deviceToSetup = device,
            networkConfigurationTask = Completable.complete(),
        )
    }

    /**
     * Builds and starts the configuration chain. Each step runs only after the previous one
     * succeeds and sets its own state; steps that need the user wait on orientationPublisher or
     * deviceUpdatePublisher. The result is delivered on the main thread. The first error ends the
     * chain and is mapped to a failure state below. The Disposable is kept so exitDeviceSetup and
     * finish can stop the chain.
     */
    private fun configureDevice(
        deviceToSetup: SetupDevice.IPControl,
        networkConfigurationTask: Completable,
    ) {
        // Set before the network task subscribes, so the state shows progress during the Bluetooth
        // join, which sets no state of its own.
        setState(IPCSetupManager.State.ConfiguringDevice(device = deviceToSetup))

        // postCountry must follow waitForDevice, because it calls
        // deviceManager.requireDeviceClient with the id that waitForDevice takes from the topology
        // event. Registration and finalization come before Chromecast, so a Chromecast failure
        // leaves an already finalized device in a failure state.
        deviceConfigurationDisposable =
            networkConfigurationTask
                .andThen(waitForDevice(deviceToWait = deviceToSetup)) // Wait for device availability
                .flatMap { postCountry(it) } // Set new country
                .flatMapCompletable { updateDevice(it) } // Update if necessary
                .andThen(
                    configureDevice(device = deviceToSetup),
                ) // Set device name
                .flatMap { configureOrientation(it) } // Set device orientation
                .flatMap { configureAlexa(it) } // Set Alexa config (only for few devices)
                .flatMap { finalizeDeviceConfiguration(it) } // Register to user's account
                .flatMap { configureChromecast(it) } // Set Chromecast config (if supported)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { device ->
                        val productType = ProductType.fromSerial(device.serial)
                        val isStandbySupported =
                            device.availableFeatures.contains(Device.Feature.Standby)
                        // A device missing from hardwareManager.powerManagements counts as having
                        // auto standby off.
                        val isAutoStandbyEnabled =
                            hardwareManager.powerManagements[device.systemId]
                                ?.autoStandbyEnabled ?: false

                        // Picks the end state. Phoenix products always get the Remote and Standby
                        // tutorials. Other products get the Standby tutorial only when they
                        // support Standby and auto standby is on. Example: a non-Phoenix device
                        // with Standby but auto standby off goes straight to DeviceConfigured.
                        // canSetupAnotherDevice checks the scanner list, from which finalization
                        // removed this device.
                        setState(
                            when {
                                productType is ProductType.Phoenix -> IPCSetupManager.State.Tutorials(
                                    device = device,
                                    subjects = setOf(
                                        IPCSetupManager.State.Tutorials.Subject.Remote,
                                        IPCSetupManager.State.Tutorials.Subject.Standby,
                                    ),
                                )
                                isStandbySupported && isAutoStandbyEnabled -> IPCSetupManager.State.Tutorials(
                                    device = device,
                                    subjects = setOf(IPCSetupManager.State.Tutorials.Subject.Standby),
                                )
                                else -> IPCSetupManager.State.DeviceConfigured(
                                    device = device,
                                    canSetupAnotherDevice = scanner.setupDevices
                                        .isNotEmpty(),
                                )
                            },
                        )
                    },
                    { throwable ->
                        var device: SetupDevice.IPControl = deviceToSetup

                        Timber.tag(TAG)
                            .e("Failed to configure $device: ${throwable.message}")

                        // Let's try to recover the last discovery result if it exists
                        val event = topologyManager.devices.values
                            .firstOrNull { it.serial == device.serialNumber }
                        // If topology already knows a device with this serial, the failure is
                        // recorded against a Network setup device that keeps the directSetup flag.
                        // Example: a Bluetooth device that joined the network but then failed
                        // configuration lands in ConfigurationFailed, which configureDevice() can
                        // retry, instead of BleConfigurationFailed.
                        if (event != null) {
                            val availableDirectSetup =
                                (device as? SetupDevice.IPControl.Network)?.directSetup ?: false
                            device = SetupDevice.IPControl.Network(
                                serialNumber = event.serial,
                                id = event.id,
                                directSetup = availableDirectSetup,
                            )
                        }

                        // Bluetooth devices fail back to credentials entry on a wrong password,
                        // and to BleConfigurationFailed otherwise. For Network devices, only
                        // DeviceUpdateCheckException and RegistrationFailedException have states
                        // of their own; timeouts, missing providers and every other error give
                        // ConfigurationFailed.
                        setState(
                            when (device) {
                                is SetupDevice.IPControl.Bluetooth -> {
                                    if (throwable is WrongPasswordException) {
                                        IPCSetupManager.State.ProvideNetworkCredentials(
                                            device = device,
                                            passwordWasWrong = true,
                                        )
                                    } else {
                                        IPCSetupManager.State.BleConfigurationFailed(
                                            device = device,
                                        )
                                    }
                                }
                                is SetupDevice.IPControl.Network -> {
                                    when (throwable) {
                                        is DeviceUpdateCheckException ->
                                            IPCSetupManager.State.DeviceUpdateCheckFailed(device = device)
                                        is RegistrationFailedException ->
                                            IPCSetupManager.State.RegistrationFailed(device = device)
                                        else ->
                                            IPCSetupManager.State.ConfigurationFailed(device = device)
                                    }
                                }
                            },
                        )
                    },
                )
    }

    /**
     * Resolves once topology reports a device whose serial matches. The match becomes a Network
     * setup device that carries the topology id and keeps the directSetup flag. Subscription runs
     * on the main thread. With no match within 90 000 ms it fails with a timeout, and a match is
     * passed on only 3000 ms after it arrives.
     */
    private fun waitForDevice(
        deviceToWait: SetupDevice.IPControl,
    ): Single<SetupDevice.IPControl.Network> {
        return topologyManager.waitForDevice { event -> event.serial == deviceToWait.serialNumber }
            .map { event ->
                val availableDirectSetup =
                    (deviceToWait as? SetupDevice.IPControl.Network)?.directSetup ?: false
                SetupDevice.IPControl.Network(
                    serialNumber = event.serial,
                    id = event.id,
                    directSetup = availableDirectSetup,
                )
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .timeout(networkTimeoutMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .delay(3000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnSubscribe { Timber.tag(TAG).i("Waiting for $deviceToWait to come online") }
    }

    /**
     * defer calls requireDeviceClient only when the chain reaches this step; anything it throws
     * becomes an error of the chain. A failed country post is ignored, and the same device is
     * passed on.
     */
    private fun postCountry(
        networkDevice: SetupDevice.IPControl.Network,
    ): Single<SetupDevice.IPControl.Network> {
        return Single.defer {
            val deviceClient = deviceManager.requireDeviceClient(networkDevice.id)

            Timber.tag(TAG).i("Configuring country $countryCode on device ${networkDevice.id}")

            deviceClient.postCountry(request = IPCDevice.SetCountry(countryCode))
                .onErrorComplete()
                .toSingleDefault(networkDevice)
        }
    }

    /**
     * Completes when the device needs no update, after the user skips an update, or after an
     * install the user closed with finishUpdate(). It first waits until updateManager.deviceStates
     * holds the device id, then requests a check, and the check result decides whether
     * runUpdateFlow is entered.
     */
    private fun updateDevice(device: SetupDevice.IPControl.Network): Completable {
        // If the update manager does not know the device yet, every event from
        // updateManager.observe re-checks the map. The wait ends with the first event after which
        // the id is present.
        val firstState: Completable = if (updateManager.deviceStates.containsKey(device.id)) {
            Completable.complete()
        } else {
            // Wait until the update manager knows the device
            updateManager.observe
                .takeUntil { updateManager.deviceStates.containsKey(device.id) }
                .ignoreElements()
        }

        // CheckingDeviceUpdate is set only after firstState completes, because andThen subscribes
        // to this Single only then.
        val requestUpdateCheck =
            updateManager.requestDeviceCheck(device.id)
                .doOnSubscribe {
                    Timber.tag(TAG).i("Requesting update refresh on $device")
                    setState(IPCSetupManager.State.CheckingDeviceUpdate(device))
                }
                // A failed update check is only fatal on V5 or newer home products
                .onErrorResumeNext { err ->
                    when (val productType = ProductType.fromSerial(device.serialNumber)) {
                        is ProductType.HomeProduct -> {
                            // Example: a V5 home product whose check fails stops the chain with
                            // DeviceUpdateCheckException, which becomes DeviceUpdateCheckFailed.
                            // An older home product, or any other product type, continues as if up
                            // to date with no prepared update.
                            if (productType.platform >= ProductType.HomeProduct.HardwarePlatform.V5) {
                                Timber.tag(TAG)
                                    .e(err, "Failed to check for device updates on $device")
                                Single.error(DeviceUpdateCheckException(err))
                            } else {
                                Timber.tag(TAG).w(err, "Skipping failed update check for device $device")
                                Single.just(Pair(DeviceUpdateState.UpToDate, null))
                            }
                        }
                        else -> {
                            Timber.tag(TAG).w(err, "Skipping failed update check for device $device")
                            Single.just(Pair(DeviceUpdateState.UpToDate, null))
                        }
                    }
                }

        // Publishes update progress while the install runs. startWith injects one
        // DeviceStateChanged for this id, so the current entry of deviceStates shows at once;
        // events for other devices are filtered out. It ends only when updateManager.observe ends.
        val updateTrigger = updateManager
            .observe
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(UpdateEvent.DeviceStateChanged(device.id))
            .filter { event -> event is UpdateEvent.DeviceStateChanged && event.deviceId == device.id }
            .doOnSubscribe {
                // Downloading(0) shows before the first event. The injected event then replaces it
                // with the manager's current state for the device, if it has one.
                setState(
                    IPCSetupManager.State.DeviceUpdating(
                        device = device,
                        deviceUpdateState = DeviceUpdateState.Downloading(0),
                    ),
                )
            }
            .doOnEach {
                // doOnEach also runs on completion and on error, so the state is refreshed once
                // more at that point.
                val deviceState = updateManager.deviceStates[device.id]
                if (deviceState != null) {
                    setState(
                        IPCSetupManager.State.DeviceUpdating(
                            device = device,
                            deviceUpdateState = deviceState,
                        ),
                    )
                }
            }
            .ignoreElements()

        // ambArray subscribes to both and mirrors whichever terminates first, disposing the other.
        // Since updateTrigger ends only with updateManager.observe, the install normally decides
        // the result, while the trigger reports progress.
        val installUpdate = Completable.ambArray(
            updateManager.updateDevice(device.id),
            updateTrigger,
        )

        // Subscribed only after the install completes, because runUpdateFlow joins it with
        // andThen. It sets DeviceUpdateComplete and then waits for finishUpdate().
        val finishUpdate: Completable = deviceUpdatePublisher
            .filter { it == DeviceUpdateEvent.FinishUpdate }
            .firstOrError()
            .doOnSubscribe {
                setState(IPCSetupManager.State.DeviceUpdateComplete(device = device))
            }
            .ignoreElement()

        return firstState.andThen(requestUpdateCheck)
            .flatMapCompletable { (updateState, preparedUpdate) ->
                when (updateState) {
                    is DeviceUpdateState.UpToDate ->
                        Completable.complete()
                    else -> {
                        // A missing firmware entry counts as deferable on the firmware side of the
                        // check.
                        val deviceFirmware = updateManager.deviceFirmwares[device.id]

                        // Skipping is not offered on SDOS 2.0.0.0 or newer,
                        // nor for updates required at setup
                        val isDeferable = (
                            deviceFirmware == null ||
                                deviceFirmware.family != DeviceFirmware.Family.SDOS ||
                                deviceFirmware.canonicalVersion < CanonicalVersion(2, 0, 0, 0)
                            ) && (
                            preparedUpdate == null ||
                                !preparedUpdate.isRequiredAtSetup
                            )

                        runUpdateFlow(
                            importUpdateTask = installUpdate,
                            completionTask = finishUpdate,
                            device = device,
                            isDeferable = isDeferable,
                        )
                    }
                }
            }
    }

    /**
     * Run an update flow with either possibility to skip or not depending on [isDeferable]
     */
    private fun runUpdateFlow(
        importUpdateTask: Completable,
        completionTask: Completable,
        device: SetupDevice.IPControl.Network,
        isDeferable: Boolean,
    ): Completable {
        // Waits for the first StartUpdate, or for SkipUpdate when skipping is allowed. Skip
        // completes at once; start runs the install and then the completion step. On failure the
        // state becomes DeviceUpdateFailed, and retry() resubscribes to the subject, so the next
        // updateDevice() call starts over. Because retry() has no limit, update errors never reach
        // the configuration chain's error handler.
        val flow = deviceUpdatePublisher
            .filter {
                it == DeviceUpdateEvent.StartUpdate ||
                    (it == DeviceUpdateEvent.SkipUpdate && isDeferable)
            }
            .firstOrError()
            .flatMapCompletable { userAction ->
                if (userAction == DeviceUpdateEvent.SkipUpdate) {
                    Completable.complete()
                } else {
                    importUpdateTask.andThen(completionTask).doOnError {
                        Timber.tag(TAG).e("Could not update $device: $it")
                        setState(
                            IPCSetupManager.State.DeviceUpdateFailed(device = device),
                        )
                    }
                }
            }
            .retry()

        return flow
            .doOnSubscribe {
                // Runs once on the first subscription, since doOnSubscribe sits outside retry().
                // Retries therefore keep DeviceUpdateFailed as the state instead of going back to
                // DeviceUpdateAvailable.
                setState(
                    IPCSetupManager.State.DeviceUpdateAvailable(
                        device = device,
                        isSkippable = isDeferable,
                    ),
                )
            }
    }

    /** CONFIGURATION TASK FACTORIES **/

    private fun connectDeviceToNetwork(
        bleDevice: SetupDevice.IPControl.Bluetooth,
        credentials: NetworkConfigurator.Credentials,
    ): Completable {
        // defer picks the configurator only when the chain subscribes. A missing configurator
        // becomes an IllegalArgumentException error, which for a device not yet in topology ends
        // in BleConfigurationFailed.
        return Completable.defer {
            val productType = ProductType.fromSerial(bleDevice.serialNumber)

            // The configurator is chosen from the device's MAC address, product type and firmware
            // family.
            val networkConfigurator = networkConfiguratorProvider.provide(
                bleDevice.macAddress,
                productType,
                bleDevice.firmwareFamily,
            ) ?: throw IllegalArgumentException(
                "No NetworkConfigurator could be found for $bleDevice",
            )

            networkConfigurator.connect(credentials)
                .doOnSubscribe {
                    Timber.tag(TAG).i("Bringing $bleDevice into the network with $credentials")
                }
                .doOnComplete {
                    Timber.tag(TAG).i("$bleDevice successfully joined the network with $credentials")
                }
                .doOnError { err ->
                    Timber.tag(TAG)
                        .e(err, "Failed to make $bleDevice join the network with $credentials")
                }
        }
    }

    /**
     * Runs the product's ConfigurationManager with this serial and the stored system name, and
     * resolves with the device from its first Complete state. Before a Complete state is looked
     * for, each state passes through requireOnEach with the condition that it is not Error.
     * configure() is called from doOnSubscribe, once the subscription to observeState has begun.
     */
    private fun configureDevice(device: SetupDevice.IPControl): Single<Device> {
        return Single.defer {
            val productType = ProductType.fromSerial(device.serialNumber)

            // Throwing inside defer turns a missing manager into an error of the chain rather than
            // an exception for the caller.
            val configurationManager = configurationManagerProvider.provide(productType)
                ?: throw IllegalArgumentException(
                    "No ConfigurationManager could be found for $device",
                )

            val configuredDevice = configurationManager.observeState
                .requireOnEach { it !is ConfigurationManager.State.Error }
                .ofType(ConfigurationManager.State.Complete::class.java)
                .firstOrError()
                .map { it.device }

            return@defer configuredDevice
                .doOnSubscribe {
                    Timber.tag(TAG).i("Configuring $device as $systemName")

                    // Set again because the update steps have replaced the ConfiguringDevice state
                    // set at the start of the chain.
                    setState(
                        IPCSetupManager.State.ConfiguringDevice(device = device),
                    )
                    configurationManager.configure(
                        serialNumber = device.serialNumber,
                        systemName = systemName,
                    )
                }
                .doOnSuccess {
                    Timber.tag(TAG).i("Successfully configured $device : $it")
                }
                .doOnError {
                    Timber.tag(TAG).e("Failed to configure $device : ${it.message}")
                }
        }
    }

    /**
     * Devices without the Orientation feature, or with no known orientation state, pass through
     * unchanged. Otherwise the state becomes SelectOrientationMode and the step waits for the
     * first value from configureDeviceOrientation.
     */
    private fun configureOrientation(device: Device): Single<Device> {
        if (!device.availableFeatures.contains(Device.Feature.Orientation)) {
            Timber.tag(TAG).i("Orientation is not supported by $device")
            return Single.just(device)
        }

        val orientationState = audioSettingsManager.orientationStates[device.id]
        if (orientationState == null) {
            Timber.tag(TAG).w("Could not find orientation for $device")
            return Single.just(device)
        }

        setState(
            IPCSetupManager.State.SelectOrientationMode(
                device = device,
                orientationState = orientationState,
            ),
        )

        // The chosen orientation is applied in a separate subscription whose errors are only
        // logged. The chain continues with the same device at once, without waiting for that
        // result, and finish() does not stop the separate subscription.
        return orientationPublisher
            .firstOrError()
            .doOnSuccess { orientation ->
                audioSettingsManager.setOrientation(
                    deviceId = device.id,
                    orientation = orientation,
                )
                    .doOnSubscribe {
                        Timber.tag(TAG).i("Setting orientation to $orientation on $device")
                    }
                    .doOnComplete {
                        Timber.tag(TAG).i("Successfully set orientation to $orientation on $device")
                    }
                    .doOnError {
                        Timber.tag(TAG)
                            .e(it, "Failed to set orientation $orientation on $device")
                    }
                    .onErrorComplete()
                    .subscribe() // direct subscribe cause not on setup pipeline
            }
            .map { device }
    }

    /**
     * Every assistant event, starting with one injected for this device, re-reads both statuses.
     * An event yields a value only when the device status and its system's status are both known,
     * and the first such pair is the result. With no such pair within 10 000 ms the Single fails.
     */
    private fun fetchAlexaState(
        device: Device,
    ): Single<Pair<DeviceAssistant.Alexa, SystemAssistant.Alexa>> {
        return assistantManager.observe
            .startWith(DeviceAssistantsChanged(device.id))
            .flatMap {
                val deviceAlexaStatus = assistantManager.getDeviceAlexaStatus(device.id)
                val systemAlexaStatus = assistantManager.getSystemAlexaStatus(device.systemId)

                if (deviceAlexaStatus == null) {
                    Observable.empty()
                } else if (systemAlexaStatus == null) {
                    Observable.empty()
                } else {
                    Observable.just(
                        Pair(
                            deviceAlexaStatus,
                            systemAlexaStatus,
                        ),
                    )
                }
            }
            .firstOrError()
            .timeout(
                assistantFetchTimeoutMs,
                TimeUnit.MILLISECONDS,
            ) // For the first emission only
            .doOnSuccess {
                Timber.tag(TAG)
                    .d("Fetched Alexa's states for device ${device.id} : $it")
            }
            .doOnError {
                Timber.tag(TAG).e(
                    "Failed to fetch Alexa's state for device ${device.id} : ${it.message}",
                )
            }
    }

    /**
     * Only Diablo products get Alexa setup. onErrorComplete turns every error from the fetch or
     * the flow into completion, so Alexa problems never stop device setup.
     */
    private fun configureAlexa(device: Device): Single<Device> {
        return Single.defer {
            val productType = ProductType.fromSerial(device.serial)

            // Product is not alexa-ready, skip it
            if (productType !is ProductType.Diablo) return@defer Single.just(device)

            fetchAlexaState(device)
                .flatMapCompletable {
                    configureAlexa(
                        device = device,
                        alexaDeviceStatus = it.first,
                        alexaSystemStatus = it.second,
                    )
                }
                .onErrorComplete()
                .toSingleDefault(device)
        }
    }

    /**
     * Runs the Alexa flow only when Alexa is off on the device, off on its system, and available
     * in countryCode; every other case completes at once. Example: device and system both disabled
     * in a supported country starts the flow. A disabled device whose system is anything but
     * Disabled is logged and skipped.
     */
    private fun configureAlexa(
        device: Device,
        alexaDeviceStatus: DeviceAssistant.Alexa,
        alexaSystemStatus: SystemAssistant.Alexa,
    ): Completable {
        // Alexa is already enabled on device
        if (alexaDeviceStatus is DeviceAssistant.Alexa.Enabled) {
            Timber.tag(TAG).i("Alexa is already enabled on device ${device.id}")
            return Completable.complete()
        }

        // Alexa is disabled on device but not disabled on its corresponding system
        if (alexaSystemStatus !is SystemAssistant.Alexa.Disabled) {
            Timber.tag(TAG).e(
                "Unexpected state. Alexa is disabled on ${device.id} but not " +
                    "disabled on its corresponding system",
            )
            return Completable.complete()
        }

        // Is Alexa available on device region?
        if (!AlexaConfigurationManager.isAlexaAvailable(countryCode)) {
            Timber.tag(TAG).i("Alexa is not supported in $countryCode")
            return Completable.complete()
        }

        // Initialize Alexa config
        alexaConfigurationManager.initialize(device.id)

        // Run Alexa config until it's done
        return alexaConfigurationManager.observeState
            .startWith(alexaConfigurationManager.state)
            .doOnNext {
                // startWith puts the manager's current state first, so a setup state shows at
                // once. Done is not published as a setup state; takeUntil ends the flow on it.
                if (it is AlexaConfigurationManager.State.Done) {
                    return@doOnNext
                }

                setState(
                    IPCSetupManager.State.ConfiguringAlexa(
                        device = device,
                        state = it,
                    ),
                )
            }
            .takeUntil { it is AlexaConfigurationManager.State.Done }
            .ignoreElements()
            .doOnSubscribe {
                Timber.tag(TAG).i("Starting Alexa's configuration flow for device ${device.id}")
            }
            .doOnComplete {
                // finish() on the manager runs only on normal completion, not on error or
                // disposal.
                alexaConfigurationManager.finish()
                Timber.tag(TAG).i("Finished Alexa's configuration flow for device ${device.id}")
            }
            .doOnError {
                Timber.tag(TAG).e(
                    "Failed to configure Alexa on device ${device.id}: ${it.message}",
                )
            }
    }

    /**
     * Region, device feature and a known status must all hold; otherwise the device passes through
     * unchanged. The suspend configuration runs inside rxCompletable, and doFinally finishes the
     * manager whether the flow completes, fails or is disposed. Unlike the Alexa step, errors here
     * are not swallowed and fail the chain.
     */
    private fun configureChromecast(device: Device): Single<Device> {
        return Single.defer {
            // Is Google Cast available on device region?
            if (!ChromecastConfigurationManager.isChromecastSupported(countryCode)) {
                Timber.tag(TAG).i("Google cast is not supported in $countryCode")
                return@defer Single.just(device)
            }

            // Is Google Cast supported on device?
            if (!device.availableFeatures.contains(Device.Feature.Chromecast)) {
                Timber.tag(TAG).i("Google cast is not supported")
                return@defer Single.just(device)
            }

            val status = sourceManager.chromecastStatuses[device.id]
            if (status == null) {
                Timber.tag(TAG).e("Cannot fetch Google cast status for device ${device.id}")
                return@defer Single.just(device)
            }

            return@defer rxCompletable { configureChromecast(status, device) }
                .doFinally { chromecastConfigurationManager.finish() }
                .toSingleDefault(device)
        }
    }

    /**
     * Registers the product, tells the device its setup is finalized, then waits until topology
     * lists it as configured, in that order through andThen. The result is the Device from
     * topologyManager.configuredDevices, which is what the Chromecast step and the final state
     * receive.
     */
    private fun finalizeDeviceConfiguration(device: Device): Single<Device> {
        // Register device on user's account
        val registrationTask = rxCompletable {
            userAccountManager.registerProduct(device.serial)
        }
            .doOnSubscribe {
                Timber.tag(TAG).i("Registering ${device.serial} into the user's account")
            }
            .onErrorResumeNext {
                // Registration failures are only fatal on V5 or newer home products
                // in countries where a user account is required
                when (val productType = ProductType.fromSerial(device.serial)) {
                    is ProductType.HomeProduct -> {
                        // Example: a V5 home product in a country that requires a user account
                        // fails with RegistrationFailedException and ends in RegistrationFailed.
                        // The same product where no account is required, or any non-home product,
                        // continues unregistered.
                        if (productType.platform >= ProductType.HomeProduct.HardwarePlatform.V5 &&
                            UserAccountManager.isUserAccountRequired(countryCode)
                        ) {
                            Timber.tag(TAG).e("Could not register ${device.serial}: $it")
                            Completable.error(RegistrationFailedException(it))
                        } else {
                            Timber.tag(TAG).w("Skipping registration of ${device.serial}: $it")
                            Completable.complete()
                        }
                    }
                    else -> {
                        Timber.tag(TAG).w("Skipping registration of ${device.serial}: $it")
                        Completable.complete()
                    }
                }
            }

        // Tell the device its setup is finalized
        val finalizeInitiation = Completable.defer {
            // Inside defer, the client lookup happens only when this step starts, after
            // registration.
            deviceManager.requireDeviceClient(device.id)
                .postSetupState(
                    request = IPCDevice.SetSetupState(
                        setupState = IPCDevice.SetupState.Finalized,
                    ),
                )
                .doOnSubscribe {
                    Timber.tag(TAG).i("Finalizing setup of ${device.serial}")
                }
                .doOnComplete {
                    // Only after the device accepts the finalized state does it leave the
                    // scanner's list and count in configuredDeviceMap, which back() uses to report
                    // success from device selection.
                    scanner.removeDevice(device.serial)
                    configuredDeviceMap.add(device.id)
                }
                .doOnError {
                    Timber.tag(TAG).e("Could not finalize setup of ${device.serial}: $it")
                }
        }

        // Wait for the device to appear as configured in the topology
        val topologyCheck = Single.defer {
            // startWith checks the configured devices at once. Every later topology event then
            // re-checks until the device appears, or fails after 10 s. It runs on the main thread,
            // where the topology changes, so no change falls between the check and the subscription.
            val setupDevice = topologyManager.configuredDevices[device.id]

            // A device already configured resolves at once, without subscribing to topology
            // events.
            if (setupDevice != null) {
                Timber.tag(TAG).i("${device.serial} is already configured")
                return@defer Single.just(setupDevice)
            }

            topologyManager.observe
                .startWith(DeviceAdded(nodeId = device.id))
                .ofType(DeviceEvent::class.java)
                .flatMapMaybe { topologyManager.configuredDevices[device.id].toMaybe() }
                .firstOrError()
                .timeout(topologyTimeoutMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    Timber.tag(TAG).i("Waiting for ${device.serial} to appear as configured")
                }
                .doOnError {
                    Timber.tag(TAG).e("${device.serial} never appeared as configured: $it")
                }
        }.subscribeOn(AndroidSchedulers.mainThread())

        return registrationTask
            .andThen(finalizeInitiation)
            .andThen(topologyCheck)
            .doOnSubscribe {
                // Set when the first step, registration, subscribes.
                setState(IPCSetupManager.State.FinalizingDeviceConfiguration(device = device))
            }
    }

    /** DONE **/

    override fun acknowledgeTutorial() {
        (state as? IPCSetupManager.State.Tutorials)?.let { state ->
            setState(
                IPCSetupManager.State.DeviceConfigured(
                    device = state.device,
                    canSetupAnotherDevice = scanner.setupDevices.isNotEmpty(),
                ),
            )
        } ?: Timber.tag(TAG).e("Unexpected call to acknowledgeTutorial() while state is $state")
    }

    /**
     * From DeviceConfigured, this either resumes scanning for another device or ends the flow; for
     * a speaker, the end can be SuggestDuoCreation instead. The system name is cleared first, so
     * the next device starts without one.
     */
    override fun finishDeviceSetup(setupAnotherDevice: Boolean) {
        (state as? IPCSetupManager.State.DeviceConfigured)?.let {
            systemName = null

            if (setupAnotherDevice) {
                goBackToDeviceSelection()
            } else {
                val configuredDevice = topologyManager.configuredDevices[it.device.id]
                // A device missing from the configured topology still ends the flow as a success;
                // only the duo suggestion is skipped.
                if (configuredDevice == null) {
                    Timber.tag(TAG)
                        .w("Could not find in topology newly setup device ${it.device}")
                    setState(IPCSetupManager.State.Done(didCompleteSuccessfully = true))
                    return
                }

                val productType = ProductType.fromSerial(configuredDevice.serial)
                if (productType is ProductType.Speaker) {
                    // Look for a single-device system this speaker can pair with
                    val systems = topologyManager.configuredSystems
                    // Looks for a configured system with exactly one device, other than the new
                    // one, whose serial is known and names a product the speaker canPairWith.
                    // Example: a system holding one pairable speaker gives SuggestDuoCreation. A
                    // system with two devices, or one whose device has no serial, is ignored.
                    val found = systems.any { (_, system) ->
                        system.devices.size == 1 && system.devices.values.first().let { device ->
                            val serial = device.serial
                            device.id != configuredDevice.id &&
                                serial != null &&
                                productType.canPairWith(ProductType.fromSerial(serial))
                        }
                    }

                    if (found) {
                        setState(IPCSetupManager.State.SuggestDuoCreation(configuredDevice))
                        return
                    }
                }

                setState(IPCSetupManager.State.Done(didCompleteSuccessfully = true))
            }
        } ?: Timber.tag(TAG).e("Unexpected call to finishDeviceSetup() in state: $state")
    }

    /**
     * Resets the session: both subscriptions stop, the record of finalized devices and the system
     * name are cleared, and the state returns to Ready, so scan() and directSetup() are accepted
     * again.
     */
    override fun finish() {
        deviceConfigurationDisposable?.dispose()
        deviceScanDisposable?.dispose()
        configuredDeviceMap.clear()
        systemName = null
        productFamilyToSetup = ProductType.Family.Unknown
        setState(IPCSetupManager.State.Ready)
    }

    /**
     * Stops the configuration chain and leaves the current device. After a direct setup the flow
     * ends as unsuccessful. Otherwise scanning resumes, and the state stays as it is until the
     * resumed scan emits its first list.
     */
    private fun exitDeviceSetup(device: SetupDevice) {
        deviceConfigurationDisposable?.dispose()

        // A direct setup leaves the flow instead of going back to device selection
        val directSetup = (device as? SetupDevice.IPControl.Network)?.directSetup ?: false
        if (directSetup) {
            setState(IPCSetupManager.State.Done(didCompleteSuccessfully = false))
        } else {
            goBackToDeviceSelection()
        }
    }

    /**
     * Before a device is chosen, back ends the flow: from Discovering as unsuccessful, and from
     * SelectDeviceToSetup as successful if any device was finalized this session. From credentials
     * entry it returns to the naming or accessory step. From naming, accessory, update and failure
     * states it leaves the device through exitDeviceSetup. Any other state, such as a running
     * configuration step, is only logged.
     */
    override fun back() {
        when (val state = state) {
            is IPCSetupManager.State.Discovering ->
                setState(IPCSetupManager.State.Done(didCompleteSuccessfully = false))
            is IPCSetupManager.State.SelectDeviceToSetup ->
                setState(
                    IPCSetupManager.State.Done(
                        didCompleteSuccessfully = configuredDeviceMap.isNotEmpty(),
                    ),
                )
            is IPCSetupManager.State.ConfirmAccessorySetup ->
                exitDeviceSetup(state.device)
            is IPCSetupManager.State.SelectSystemName ->
                exitDeviceSetup(state.device)
            is IPCSetupManager.State.ProvideNetworkCredentials -> {
                // Accessories go back to confirmation and other products to naming, the same
                // choice setDeviceToSetup and directSetup make.
                setState(
                    if (ProductType.fromSerial(state.device.serialNumber) is ProductType.Accessory) {
                        IPCSetupManager.State.ConfirmAccessorySetup(state.device)
                    } else {
                        IPCSetupManager.State.SelectSystemName(state.device)
                    },
                )
            }
            is IPCSetupManager.State.DeviceUpdateAvailable ->
                exitDeviceSetup(state.device)
            is IPCSetupManager.State.DeviceUpdateComplete ->
                exitDeviceSetup(state.device)
            is IPCSetupManager.State.BleConfigurationFailed ->
                exitDeviceSetup(state.device)
            is IPCSetupManager.State.ConfigurationFailed ->
                exitDeviceSetup(state.device)
            is IPCSetupManager.State.DeviceUpdateCheckFailed ->
                exitDeviceSetup(state.device)
            is IPCSetupManager.State.DeviceUpdateFailed ->
                exitDeviceSetup(state.device)
            is IPCSetupManager.State.RegistrationFailed ->
                exitDeviceSetup(state.device)
            else ->
                Timber.tag(TAG).e("Unexpected call to back() while state is $state")
        }
    }

    /**
     * Subscribes to the scanner's resumed scan and shows each list as SelectDeviceToSetup. Scan
     * errors here are only logged and leave the state unchanged.
     */
    private fun goBackToDeviceSelection() {
        deviceScanDisposable = scanner.resumeScan()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    setState(IPCSetupManager.State.SelectDeviceToSetup(setupDeviceList = it))
                },
                {
                    Timber.tag(TAG).e(it, "Setup scanner failed: ${it.message}")
                },
            )
    }

    companion object {
        /**
         * Built from the IPCSetupManager interface rather than this class; the logs here that set
         * a tag use it.
         */
        val TAG = IPCSetupManager::class.java.name
    }

    /**
     * The internal default implementation of [IPCSetupManager].
     */

    // Enables Google Cast on the device unless it already is, publishing each configuration step as setup state.
    private suspend fun configureChromecast(
        chromecastStatus: ChromecastState,
        device: Device,
    ) = coroutineScope {
        // Returns at once when Cast is already enabled. Otherwise it initializes the manager for
        // the device and collects its state flow, publishing each state as ConfiguringChromecast;
        // takeWhile ends the collection at Completed, which is not published. The caller's
        // doFinally finishes the manager.
        if (chromecastStatus is ChromecastState.Enabled) {
            Timber.tag(TAG).i("Google cast is already enabled on ${device.id}")
            return@coroutineScope
        }
        chromecastConfigurationManager.initialize(device.id)

        chromecastConfigurationManager.state
            .takeWhile { it !is ChromecastConfigurationManager.State.Completed }
            .onEach { setState(IPCSetupManager.State.ConfiguringChromecast(device, it)) }
            .onStart {
                Timber.tag(TAG).i("Starting Chromecast configuration flow for device ${device.id}")
            }
            .onCompletion {
                Timber.tag(TAG).i("Finished Chromecast configuration flow for device ${device.id}")
            }
            .collect()
    }
}
