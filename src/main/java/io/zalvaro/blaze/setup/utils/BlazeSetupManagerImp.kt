/*
 * Runs device setup as a state machine whose current state lives in a BehaviorSubject. It scans
 * for unconfigured and migration devices, runs one setup or migration manager at a time, and drops
 * to MissingPermissions when location, bluetooth or wifi requirements fail. initialize must run
 * first: it subscribes to debounced connectivity changes and to state changes, and those
 * subscriptions re-validate requirements and take or release a power lock. start checks
 * requirements, stops a running scan, then either begins a direct setup for a known serial or
 * restarts the scanner. The inner listener classes turn scanner, setup and migration callbacks
 * into new states and device list events, while setupDone, migrationDone and abort tear down the
 * current manager and pick the next state.
 */
package io.zalvaro.blaze.setup.utils

import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.installation.InstallationManager
import io.zalvaro.blaze.setup.MigrationService
import io.zalvaro.blaze.setup.coordinator.SetupCoordinator
import io.zalvaro.blaze.setup.migration.MigrationManager
import io.zalvaro.blaze.setup.scanner.ScannerManager
import io.zalvaro.blaze.setup.unconfigured.Device
import io.zalvaro.blaze.setup.unconfigured.DeviceConfigurator
import io.zalvaro.blaze.setup.unconfigured.DeviceList
import io.zalvaro.blaze.setup.unconfigured.ManoloConfigurator
import io.zalvaro.blaze.setup.unconfigured.SetupManager
import io.zalvaro.blaze.setup.unconfigured.TwixConfigurator
import io.zalvaro.blaze.utils.BlazePowerManager
import io.zalvaro.blaze.utils.crashlytics.nonfatal.throwNonFatalExceptionIfNeeded
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.blaze.utils.product.getProductType
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlin.NoWhenBranchMatchedException
import java.util.concurrent.TimeUnit
import io.zalvaro.blaze.setup.migration.Device as MigrationDevice

/**
 * Initialization :
 *      1. initialize()
 *
 * Scan start flow:
 *      1. Requirements are checked
 *      2. If some are missing, the state becomes MissingPermissions
 *      3. Scan is started
 *      4. Scanner state is observed and transitions to Scan state
 *
 * Setup start flow :
 *      1. Setup is requested for a Device
 *      2. Setup manager state is observed and published as Setup state
 *      3. setupDone is called, setupManager is aborted and the state goes back to Scan or Done
 *
 * Migration start flow :
 *      1. Migration is requested for a Device
 *      2. Migration manager state is observed and published as Migration state
 *      3. migrationDone is called, migrationManager is aborted and setup is started on the
 *         migrated device if it is available, otherwise the state goes back to Scan or Done
 *
 * Abort flow :
 *      1. Current setup / migration manager is aborted
 *      2. Scanner is aborted
 *      3. State goes back to Ready
 */
internal class BlazeSetupManagerImp(
    private val application: BlazeApplication,
    private val powerManager: BlazePowerManager,
    private val setupCoordinator: SetupCoordinator,
    private val installationManager: InstallationManager,
    private val permissionManager: PermissionManager,
    private val connectivityManager: ConnectivityManager
) : BlazeSetupManager {

    /**
     * Obtained once at construction and reused for the life of the manager; the state subscriber
     * in initialize holds it only while the state is Scan, Setup or Migration.
     */
    private val powerLock = powerManager.obtainPowerLock(TAG_WAKELOCK)

    private val scanner: ScannerManager = setupCoordinator.scannerManager()
    private val unconfiguredDevices: DeviceList = scanner.setupDevicesFound()
    /**
     * Filled and pruned by DeviceListListener, matched by serial; start and migrationDone look up
     * devices here, and goBackToScanOrFinish checks whether it and migrationDeviceList are both
     * empty.
     */
    override val unconfiguredDeviceList = mutableListOf<Device>()
    override val migrationDeviceList = mutableListOf<MigrationDevice>()
    /**
     * A PublishSubject, so a subscriber sees only device list and network events emitted after it
     * subscribes.
     */
    override val deviceListObservable = PublishSubject.create<BlazeSetupManager.Event>()
    /**
     * Gets a serial each time a setup reports DEVICE_READY, with no duplicate check, and is
     * cleared only when the state becomes Ready, so Done still lists the serials configured in the
     * run.
     */
    override val devicesConfigured = mutableListOf<String>()
    override val stateObservable = BehaviorSubject.createDefault<BlazeSetupManager.State>(BlazeSetupManager.State.Ready)
    /**
     * The subject is created with a Ready default, so value is present unless the subject is
     * terminated.
     */
    override val state : BlazeSetupManager.State get() = stateObservable.value!!

    private val scannerStateListener = ScannerStateListener()
    private val deviceListListener = DeviceListListener()

    override fun initialize() {
        DvltLog.i(TAG, "Initializing manager")

        // The three streams are merged and debounced on the main thread, so wifi and bluetooth
        // flipping 100 ms apart give a single validateRequirements call 250 ms after the last
        // change. The subscriptions are not stored.
        Observable.merge(
            connectivityManager.observeWifiState,
            connectivityManager.observeBluetoothState,
            connectivityManager.observeLocationState
        ).debounce(250, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { DvltLog.i(TAG, "Connectivity change detected") }
                .subscribe { validateRequirements() }

        // States for which isDownloadProgress() is true are skipped, so they cause no requirement
        // check and no power lock change.
        stateObservable.filter { state -> !state.isDownloadProgress() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { DvltLog.i(TAG, "State changed to $it") }
                .subscribe {
                    when (it) {
                        is BlazeSetupManager.State.Ready,
                        is BlazeSetupManager.State.Done,
                        is BlazeSetupManager.State.MissingPermissions -> {
                            // Only Ready clears the list; Done and MissingPermissions keep it.
                            if (it is BlazeSetupManager.State.Ready) devicesConfigured.clear()
                            if (powerLock.isHeld) {
                                powerLock.release()
                                DvltLog.i(TAG, "Releasing power lock $powerLock")
                            }
                        }
                        is BlazeSetupManager.State.Scan,
                        is BlazeSetupManager.State.Setup,
                        is BlazeSetupManager.State.Migration -> {
                            // Entering an active state re-checks requirements, and a failure
                            // publishes MissingPermissions at once, which runs this subscriber
                            // again and releases the lock.
                            validateRequirements()
                            // The isHeld checks keep acquire and release from being called twice
                            // for the same state group.
                            if (!powerLock.isHeld) {
                                powerLock.acquire()
                                DvltLog.i(TAG, "Acquiring power lock $powerLock")
                            }
                        }
                    }
                }

        // This listener is registered once here and never removed, so the device lists keep
        // updating in every state; scannerStateListener is instead added and removed for each run.
        scanner.registerListener(deviceListListener)
    }

    /**
     * Accepts only idle states; a non-null deviceSerial asks for a direct setup of that device.
     */
    override fun start(deviceSerial: String?) {
        when(state) {
            is BlazeSetupManager.State.Ready,
            is BlazeSetupManager.State.Done,
            is BlazeSetupManager.State.MissingPermissions -> {
                // A direct setup does not need bluetooth. With permission granted, location on,
                // wifi connected and bluetooth off on a BLE device, start("X") passes this check
                // but start(null) fails it.
                if (!validateMissingRequirements(directSetup = deviceSerial != null)) {
                    DvltLog.i(TAG, "Cannot start. Permissions are missing.")
                    // The serial is kept in the state so that validateRequirements can call
                    // start(serial) again once the requirements are met.
                    stateObservable.onNext(BlazeSetupManager.State.MissingPermissions(deviceSerial))
                    return
                }

                DvltLog.i(TAG, "Starting setup flow")

                installationManager.prepareInstallationForSetup()
                SetupConfigurator.configure(scanner)

                // A scanner left over from an earlier run has its state listener removed before
                // the abort, so its callbacks cannot overwrite the new state.
                if (scanner.step() != ScannerManager.Step.READY) {
                    scanner.unregisterListener(scannerStateListener)
                    scanner.abort()
                }

                // Forcing Ready here lets startSetup accept the direct flow (Ready plus direct)
                // and lets ScannerStateListener take the next scanner step.
                if (state !is BlazeSetupManager.State.Ready) stateObservable.onNext(BlazeSetupManager.State.Ready)

                // A serial only counts if that device was already found; otherwise the code scans
                // instead, and the state stays Ready until the scanner reports a step.
                val device = deviceSerial?.let { serial ->
                    unconfiguredDeviceList.firstOrNull { it.serialNumber() == serial }
                }

                if (device != null) {
                    startSetup(device, directSetupFlow = true)
                } else {
                    scanner.registerListener(scannerStateListener)
                    scanner.start()
                }
            }
            else -> {
                DvltLog.w(TAG, "Cannot start, manager is already running at state $state")
            }
        }
    }

    override fun startSetup(device: Device) {
        startSetup(device, directSetupFlow = false)
    }

    private fun startSetup(device: Device, directSetupFlow : Boolean) {
        val prevState = state
        val serial = device.serialNumber()

        // A null ModelInfo leaves productType null, so no configurator is attached.
        val productType = ModelInfo.create(serial)?.let { getProductType(it) }
        DvltLog.i(TAG, "Requesting setup for $serial (product type: $productType, direct flow: $directSetupFlow)")

        // Setup is allowed from Ready only for a direct flow, from Scan, or from a migration that
        // reached DEVICE_READY, which is the state migrationDone leaves in place when it calls
        // here.
        if ((prevState is BlazeSetupManager.State.Ready && directSetupFlow)
                || (prevState is BlazeSetupManager.State.Scan)
                || (prevState is BlazeSetupManager.State.Migration && prevState.step == MigrationManager.Step.DEVICE_READY)) {
            val manager = setupCoordinator.startSetup(device)
            // Twix and Manolo devices get a configurator attached to their setup manager
            val deviceConfigurator: DeviceConfigurator? = when (productType) {
                Feature.Type.MANOLO_DEVICE_IS_MANOLO -> {
                    ManoloConfigurator(serial)
                }
                Feature.Type.TWIX_DEVICE_IS_TWIX -> {
                    TwixConfigurator(serial)
                }
                else -> null
            }
            deviceConfigurator?.let {
                manager.setConfigurator(it)
            }

            val managerListener = SetupListener(manager, deviceConfigurator, serial, directSetupFlow)
            // The state is published before the listener is registered and the manager is started,
            // so a Setup state exists when the first step callback arrives; the manager and
            // listener are stored in it for abortSetup.
            stateObservable.onNext(BlazeSetupManager.State.Setup(manager.step(), serial, directSetupFlow, manager, deviceConfigurator, managerListener))
            manager.registerListener(managerListener)
            manager.start()
        }
        else {
            DvltLog.e(TAG, "Cannot start setup for $serial: current state is $prevState")
        }
    }

    override fun startMigration(device: MigrationDevice) {
        val serial = device.serialNumber()
        DvltLog.i(TAG, "Requesting migration for $serial")
        // Migration can only start from Scan.
        if (state is BlazeSetupManager.State.Scan) {
            val manager = setupCoordinator.startMigration(device)
            val managerListener = MigrationListener(manager, serial)
            stateObservable.onNext(BlazeSetupManager.State.Migration(manager.step(), serial, manager = manager, listener = managerListener))

            manager.registerListener(managerListener)
            manager.start()

            // The service is started only after the migration manager has been started.
            application.startService(MigrationService.intentFor(application))
        }
        else {
            DvltLog.e(TAG, "Cannot start migration for $serial: current state is $state")
        }
    }

    override fun abort() {
        if (state is BlazeSetupManager.State.Ready) {
            DvltLog.w(TAG, "Manager is already stopped")
            return
        }

        DvltLog.i(TAG, "Aborting manager")
        // Each helper checks the current state type, so at most one of these two tears anything
        // down.
        abortSetup()
        abortMigration()
        scanner.unregisterListener(scannerStateListener)
        scanner.abort()
        stateObservable.onNext(BlazeSetupManager.State.Ready)
    }

    /**
     * Publishes no state, so every caller must publish the next one. The listener is removed
     * before abort so that steps reported during the abort are not published.
     */
    private fun abortSetup() {
        (state as? BlazeSetupManager.State.Setup)?.let { setupState ->
            DvltLog.i(TAG, "Aborting setup on ${setupState.serial}")
            setupState.manager.unregisterListener(setupState.listener)
            setupState.manager.abort()
            setupState.manager.release()
        }
    }

    private fun abortMigration() {
        (state as? BlazeSetupManager.State.Migration)?.let { migrationState ->
            DvltLog.i(TAG, "Aborting migration on ${migrationState.serial}")
            migrationState.manager.unregisterListener(migrationState.listener)
            migrationState.manager.abort()
            migrationState.manager.release()
        }
    }

    /**
     * Ends in Done after a direct setup or when no setup or migration devices remain; otherwise
     * returns to Scan with the scanner's current step. A finished non-direct setup with one
     * migration device still listed gives Scan(scanner.step()).
     */
    private fun goBackToScanOrFinish() {
        val state = state
        val nextState = if (((state is BlazeSetupManager.State.Setup) && state.isDirectSetupFlow)
                || (unconfiguredDeviceList.isEmpty() && migrationDeviceList.isEmpty())) {
            BlazeSetupManager.State.Done
        } else {
            BlazeSetupManager.State.Scan(scanner.step())
        }
        stateObservable.onNext(nextState)
    }

    override fun setupDone() {
        if (state is BlazeSetupManager.State.Setup) {
            abortSetup()
            goBackToScanOrFinish()
        } else {
            DvltLog.w(TAG, "No setup to dismiss. Current state is $state")
        }
    }

    /**
     * At DEVICE_READY the device is looked up by the migration serial before teardown.
     * abortMigration publishes nothing, so startSetup still sees Migration(DEVICE_READY) and
     * accepts it.
     */
    override fun migrationDone() {
        (state as? BlazeSetupManager.State.Migration)?.let { migrationState ->
            if (migrationState.step == MigrationManager.Step.DEVICE_READY) {
                val device = unconfiguredDeviceList.firstOrNull { it.serialNumber() == migrationState.serial }
                abortMigration()
                if (device != null) {
                    startSetup(device)
                }
                else {
                    goBackToScanOrFinish()
                }
            } else {
                abortMigration()
                goBackToScanOrFinish()
            }
        } ?: DvltLog.w(TAG, "No migration to dismiss. Current state is $state")
    }

    /**
     * Ready and Done have nothing to check and return at once; any state type not listed below
     * throws.
     */
    override fun validateRequirements() {
        DvltLog.i(TAG, "Validating requirements")

        val prevState = state
        if (prevState is BlazeSetupManager.State.Ready || prevState is BlazeSetupManager.State.Done) return

        val requirementsOk = when(prevState) {
            is BlazeSetupManager.State.Scan -> validateScanRequirements(prevState)
            is BlazeSetupManager.State.Setup -> validateSetupRequirements(prevState)
            is BlazeSetupManager.State.Migration -> validateMigrationRequirements(prevState)
            is BlazeSetupManager.State.MissingPermissions -> validateMissingRequirements(prevState.interruptedSetupSerial != null)
            else -> throw NoWhenBranchMatchedException()
        }

        if (!requirementsOk) {
            DvltLog.i(TAG, "Requirements have not been fulfilled")
            // In MissingPermissions nothing is running, so there is nothing to tear down.
            if (prevState !is BlazeSetupManager.State.MissingPermissions) {
                abortSetup()
                abortMigration()
                scanner.unregisterListener(scannerStateListener)
                scanner.abort()
            }

            // A direct setup's serial is carried into MissingPermissions, or an earlier one is
            // kept, so that when the requirements are met start can resume the same device.
            val directSetupSerial = when {
                (prevState is BlazeSetupManager.State.Setup && prevState.isDirectSetupFlow) -> prevState.serial
                prevState is BlazeSetupManager.State.MissingPermissions -> prevState.interruptedSetupSerial
                else -> null
            }

            stateObservable.onNext(BlazeSetupManager.State.MissingPermissions(directSetupSerial))

        } else {
            DvltLog.i(TAG, "Requirements have been fulfilled")

            (prevState as? BlazeSetupManager.State.MissingPermissions)?.let {
                // The state is MissingPermissions, which start accepts; start checks the
                // requirements again and moves to a direct setup or a scan.
                start(it.interruptedSetupSerial)
            }
        }
    }


    /**
     * Requirements for the app to be able to scan. This includes:
     * - location permission must be granted
     * - location needs to be enabled
     * - bluetooth needs to be enabled (only if ble is available)
     * - wifi needs to be connected
     */
    private fun validateScanRequirements(state: BlazeSetupManager.State.Scan) : Boolean {
        val locationPermission = permissionManager.hasLocationPermission(application)
        val location = connectivityManager.locationEnabled
        val bt = connectivityManager.bluetoothStatus.enabled
        val bleAvailable = connectivityManager.bluetoothStatus.bleAvailable
        val wifi = connectivityManager.wifiStatus.connected

        DvltLog.i(TAG, "Scan requirements: location permission $locationPermission - location enabled $location - bt enabled $bt - ble available $bleAvailable - wifi connected $wifi")

        // Bluetooth is required only when BLE is available; a device without BLE passes with
        // bluetooth off.
        return locationPermission && location && (bt || !bleAvailable) && wifi
    }

    /**
     * Requirements for the setup process:
     * - location permission must be granted
     * - location needs to be enabled
     * - bluetooth needs to be enabled (only if ble is available, not for a direct setup flow)
     * - wifi needs to be connected (not while waiting for credentials)
     */
    private fun validateSetupRequirements(state: BlazeSetupManager.State.Setup) : Boolean {
        val locationPermission = permissionManager.hasLocationPermission(application)
        val location = connectivityManager.locationEnabled
        val bt = connectivityManager.bluetoothStatus.enabled
        val bleAvailable = connectivityManager.bluetoothStatus.bleAvailable
        val wifi = connectivityManager.wifiStatus.connected

        DvltLog.i(TAG, "Setup requirements: location permission $locationPermission - location enabled $location - bt enabled $bt - ble available $bleAvailable - wifi connected $wifi")

        // The direct flow is checked first, so a direct setup still needs wifi at
        // NEED_CREDENTIALS, while a non-direct setup at that step needs bluetooth but not wifi.
        return when {
            state.isDirectSetupFlow -> {
                locationPermission && location && wifi
            }
            state.step == SetupManager.Step.NEED_CREDENTIALS -> {
                locationPermission && location && (bt || !bleAvailable)
            }
            else -> {
                locationPermission && location && (bt || !bleAvailable) && wifi
            }
        }
    }

    /**
     * Requirements for migration process:
     * - location permission must be granted
     * - location needs to be enabled
     * - bluetooth needs to be enabled (only if ble is available)
     */
    private fun validateMigrationRequirements(state: BlazeSetupManager.State.Migration) : Boolean {
        val locationPermission = permissionManager.hasLocationPermission(application)
        val location = connectivityManager.locationEnabled
        val bt = connectivityManager.bluetoothStatus.enabled
        val bleAvailable = connectivityManager.bluetoothStatus.bleAvailable

        DvltLog.i(TAG, "Migration requirements: location permission $locationPermission - location enabled $location - bt enabled $bt - ble available $bleAvailable")

        // Migration does not check wifi.
        return (locationPermission && location && (bt || !bleAvailable))
    }

    /**
     * Requirements for setup resume process:
     * - location permission must be granted
     * - location needs to be enabled
     * - bluetooth needs to be enabled (only if ble is available, not for a direct setup)
     * - wifi needs to be connected
     */
    private fun validateMissingRequirements(directSetup: Boolean) : Boolean {
        val locationPermission = permissionManager.hasLocationPermission(application)
        val location = connectivityManager.locationEnabled
        val bt = connectivityManager.bluetoothStatus.enabled
        val bleAvailable = connectivityManager.bluetoothStatus.bleAvailable
        val wifi = connectivityManager.wifiStatus.connected

        DvltLog.i(TAG, "Missing requirements (direct: $directSetup): location permission $locationPermission - location enabled $location - bt enabled $bt - ble available $bleAvailable - wifi connected $wifi")

        // Uses the same formula as a direct setup or as a scan, matching the flow that start will
        // resume.
        return if (directSetup) {
            locationPermission && location && wifi
        } else {
            locationPermission && location && (bt || !bleAvailable) && wifi
        }
    }

    companion object {
        private const val TAG_WAKELOCK = "blaze:BlazeSetupManager.WakeLock"
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.Utils.BlazeSetupManager")
    }

    /**
     * Scanner steps change the state only while it is Scan or Ready; during Setup or Migration
     * they are ignored, and goBackToScanOrFinish reads scanner.step() directly.
     */
    private inner class ScannerStateListener : ScannerManager.ManagerListener {
        override fun onStepChanged(step: ScannerManager.Step) {
            DvltLog.i(TAG, "Scanner state changed to $step")
            when (state) {
                is BlazeSetupManager.State.Scan,
                is BlazeSetupManager.State.Ready -> {
                    stateObservable.onNext(BlazeSetupManager.State.Scan(step))
                }
            }
        }

        override fun onMigrationDeviceAdded(device: MigrationDevice) {}
        override fun onMigrationDeviceRemoved(device: MigrationDevice) {}
        override fun onSetupDeviceAdded(device: Device) {}
        override fun onSetupDeviceRemoved(device: Device) {}
    }

    inner class DeviceListListener : ScannerManager.ManagerListener {
        override fun onSetupDeviceAdded(device: Device) {
            val serial = device.serialNumber()
            DvltLog.i(TAG, "Setup device added $serial")

            // Each added device gets its own listener, which forwards its network changes tagged
            // with its serial.
            device.registerListener(SetupDeviceListener(serial))
            unconfiguredDeviceList.add(device)

            deviceListObservable.onNext(BlazeSetupManager.Event.SetupDeviceAdded(serial))
        }

        override fun onSetupDeviceRemoved(device: Device) {
            val serial = device.serialNumber()
            DvltLog.i(TAG, "Setup device removed $serial")

            // Removal goes by serial, so every entry with that serial is removed, while add does
            // not check for duplicates.
            unconfiguredDeviceList.removeAll { device -> device.serialNumber() == serial }

            deviceListObservable.onNext(BlazeSetupManager.Event.SetupDeviceRemoved(serial))
        }

        override fun onMigrationDeviceAdded(device: MigrationDevice) {
            val serial = device.serialNumber()
            DvltLog.i(TAG, "Migration device added $serial")
            migrationDeviceList.add(device)
            deviceListObservable.onNext(BlazeSetupManager.Event.MigrationDeviceAdded(serial))
        }

        override fun onMigrationDeviceRemoved(device: MigrationDevice) {
            val serial = device.serialNumber()
            DvltLog.i(TAG, "Migration device removed $serial")
            migrationDeviceList.removeAll { device -> device.serialNumber() == serial }
            deviceListObservable.onNext(BlazeSetupManager.Event.MigrationDeviceRemoved(serial))
        }

        override fun onStepChanged(step: ScannerManager.Step) {}
    }

    /**
     * Events carry only the serial; the isUsingEthernet value is not forwarded, so subscribers
     * must ask the device.
     */
    private inner class SetupDeviceListener(private val serial: String) : Device.Listener {
        override fun onUsesEthernetChanged(isUsingEthernet: Boolean) {
            deviceListObservable.onNext(BlazeSetupManager.Event.UsesEthernetChanged(serial))
        }

        override fun onIsOnNetworkChanged() {
            deviceListObservable.onNext(BlazeSetupManager.Event.IsOnNetworkChanged(serial))
        }
    }

    /**
     * Holds everything needed to rebuild a full Setup state on each step, including itself as the
     * listener, so abortSetup keeps working after state changes.
     */
    private inner class SetupListener(private val manager: SetupManager,
                                      private val configurator: DeviceConfigurator?,
                                      private val serial: String,
                                      private val isDirectSetupFlow: Boolean
    ) : SetupManager.ManagerListener {

        override fun onStepChanged(step: SetupManager.Step) {
            DvltLog.i(TAG, "Setup manager step for $serial changed to $step")
            if (step == SetupManager.Step.DEVICE_READY) {
                devicesConfigured.add(serial)
            }

            // Called for every step with the serial, before the state is published.
            step.throwNonFatalExceptionIfNeeded(serial)

            // Each step publishes a new state, which runs validateRequirements again; reaching
            // NEED_CREDENTIALS in a non-direct flow drops the wifi requirement.
            stateObservable.onNext(BlazeSetupManager.State.Setup(step, serial, isDirectSetupFlow, manager, configurator, listener = this))
        }
    }

    private inner class MigrationListener(private val manager: MigrationManager,
                                          private val serial: String
    ) : MigrationManager.Listener {

        override fun onStepChanged(step: MigrationManager.Step) {
            DvltLog.i(TAG, "Migration manager step for $serial changed to $step")

            step.throwNonFatalExceptionIfNeeded(serial)

            // A start timestamp is taken when its step is entered; states for other steps and for
            // progress updates do not copy earlier timestamps.
            stateObservable.onNext(when (step) {
                MigrationManager.Step.PUSHING_TO_DEVICE -> {
                    BlazeSetupManager.State.Migration(step, serial, pushStartTime = System.currentTimeMillis(), manager = manager, listener = this)
                }
                MigrationManager.Step.INSTALLING -> {
                    BlazeSetupManager.State.Migration(step, serial, pushStartTime = null, installStartTime = System.currentTimeMillis(), manager = manager, listener = this)
                }
                else -> {
                    BlazeSetupManager.State.Migration(step, serial, manager = manager, listener = this)
                }
            })
        }

        override fun onProgressionChanged(progression: Double) {
            // The step is read again from the manager, so a progress update shows the manager's
            // current step together with the new progression.
            stateObservable.onNext(BlazeSetupManager.State.Migration(manager.step(), serial, manager = manager, progression = progression, listener = this))
        }
    }

}
