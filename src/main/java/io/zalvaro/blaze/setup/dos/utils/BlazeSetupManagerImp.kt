/*
 * Runs a device setup flow as a state machine whose current state lives in a BehaviorSubject. A
 * scan collects unconfigured and migration devices; the caller then starts a setup or a migration
 * on one of them, and finishing one leads back to scanning or to Done. initialize() subscribes to
 * connectivity and state changes, and these subscriptions re-check requirements and take or
 * release a wake lock. Inner listener classes turn scanner, setup and migration callbacks into new
 * states or list events. Each Setup and Migration state carries its manager and listener, so the
 * abort helpers read them back from the current state to unregister and release them.
 */
package io.zalvaro.blaze.setup.dos.utils

import android.os.Build
import android.os.PowerManager
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.installation.InstallationManager
import io.zalvaro.blaze.setup.coordinator.SetupCoordinator
import io.zalvaro.blaze.setup.dos.MigrationService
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
import io.zalvaro.meta.MetaSetup
import io.zalvaro.myfavoritethings.permission.PermissionManager
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import io.zalvaro.blaze.setup.migration.Device as MigrationDevice

/**
 * Implements BlazeSetupManager. The public device lists are filled by DeviceListListener and read
 * to decide whether a finished setup or migration returns to Scan, becomes Done, or continues into
 * a setup.
 */
class BlazeSetupManagerImp(
        private val application: BlazeApplication,
        private val powerManager: BlazePowerManager,
        private val setupCoordinator: SetupCoordinator,
        private val installationManager: InstallationManager,
        private val permissionManager: PermissionManager,
        private val connectivityManager: ConnectivityManager,
) : BlazeSetupManager {

    /**
     * The lock is obtained once, when the object is built. The state subscriber acquires it on
     * entering Scan, Setup or Migration and releases it on Ready, Done or MissingPermissions, and
     * its isHeld() checks keep acquire and release paired.
     */
    private val powerLock: PowerManager.WakeLock = powerManager.obtainPowerLock(TAG_WAKELOCK)
    private val scanner: ScannerManager = setupCoordinator.scannerManager()
    private val unconfiguredDevices: DeviceList = scanner.setupDevicesFound()

    /**
     * Read by start() to find the device for a direct flow, by migrationDone() to continue a
     * migrated device into setup, and by goBackToScanOrFinish() to choose between Scan and Done.
     */
    override val unconfiguredDeviceList = mutableListOf<Device>()
    override val migrationDeviceList = mutableListOf<MigrationDevice>()
    /**
     * A PublishSubject gives a subscriber only the events emitted after it subscribes, so earlier
     * entries must be read from the lists themselves.
     */
    override val deviceListObservable = PublishSubject.create<BlazeSetupManager.Event>()

    /**
     * A serial is appended each time its setup reports DEVICE_READY, so a repeated report adds it
     * again. The list is cleared whenever the subscriber sees Ready.
     */
    override val devicesConfigured = mutableListOf<String>()

    /**
     * Because the subject starts with Ready, it always has a value, and that is what lets the
     * getter below use !!. A late subscriber gets the current state at once.
     */
    override val stateObservable: BehaviorSubject<BlazeSetupManager.State> =
            BehaviorSubject.createDefault(BlazeSetupManager.State.Ready)
    /**
     * This reads the latest value synchronously, so it can be ahead of the value the main-thread
     * subscriber in initialize() is still handling.
     */
    override val state: BlazeSetupManager.State
        get() = stateObservable.value!!

    private val scannerStateListener = ScannerStateListener()
    private val deviceListListener = DeviceListListener()

    /**
     * Must run before start() so that wake-lock handling and requirement checks follow the state
     * changes. The subscriptions are not disposed anywhere in this class.
     */
    override fun initialize() {
        DvltLog.i(TAG, "Initializing manager")

        // distinctUntilChanged drops repeated values on each stream. The 250 ms debounce collapses
        // a burst into one check on the main thread; for example, Wi-Fi and location changing 100
        // ms apart trigger a single validateRequirements().
        Observable.merge(
                connectivityManager.observeWifiState.distinctUntilChanged(),
                connectivityManager.observeBluetoothState.distinctUntilChanged(),
                connectivityManager.observeLocationState.distinctUntilChanged())
                .debounce(250, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { DvltLog.i(TAG, "Connectivity change detected") }
                .subscribe { validateRequirements() }

        // States for which isDownloadProgress() is true are skipped, so frequent progress updates
        // neither re-validate requirements nor touch the lock.
        stateObservable
                .filter { !it.isDownloadProgress() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { DvltLog.i(TAG, "State changed to $it") }
                .subscribe {
                    // The branch reads the emitted value, so each state is handled even when a
                    // newer one was published before the hop to the main thread.
                    if (it is BlazeSetupManager.State.Ready) {
                        // Clearing here means each run from Ready starts with no configured
                        // devices recorded.
                        devicesConfigured.clear()
                    }
                    if (it is BlazeSetupManager.State.Ready || it is BlazeSetupManager.State.Done || it is BlazeSetupManager.State.MissingPermissions) {
                        if (powerLock.isHeld()) {
                            powerLock.release()
                            DvltLog.i(TAG, "Releasing power lock $powerLock")
                        }
                    } else if (it is BlazeSetupManager.State.Scan || it is BlazeSetupManager.State.Setup || it is BlazeSetupManager.State.Migration) {
                        // Re-checking on every active state change picks up the rule for the new
                        // state. For example, a non-direct Setup entering NEED_CREDENTIALS no
                        // longer needs Wi-Fi to be connected.
                        validateRequirements()
                        if (!powerLock.isHeld()) {
                            powerLock.acquire()
                            DvltLog.i(TAG, "Acquiring power lock $powerLock")
                        }
                    }
                }

        // This listener is registered once and is never unregistered in this class, so the device
        // lists keep updating across aborts. scannerStateListener, by contrast, is attached on
        // each start().
        scanner.registerListener(deviceListListener)
    }

    /**
     * Allowed only from Ready, Done or MissingPermissions. A non-null deviceSerial asks for a
     * direct setup of that device.
     */
    override fun start(deviceSerial: String?) {
        if (state !is BlazeSetupManager.State.Ready && state !is BlazeSetupManager.State.Done && state !is BlazeSetupManager.State.MissingPermissions) {
            DvltLog.w(TAG, "Cannot start, manager is already running at state $state")
            return
        }

        // A direct flow uses the rule without Bluetooth. On failure the serial is kept in
        // MissingPermissions, so validateRequirements() can later call start() with it again.
        if (!validateMissingRequirements(deviceSerial != null)) {
            DvltLog.i(TAG, "Cannot start. Permissions are missing.")
            stateObservable.onNext(BlazeSetupManager.State.MissingPermissions(deviceSerial))
            return
        }

        DvltLog.i(TAG, "Starting setup flow")
        installationManager.prepareInstallationForSetup()

        MetaSetup.configureScanner(scanner)

        // A scanner that is not at READY is detached and aborted first, so a previous run cannot
        // keep emitting Scan states.
        if (scanner.step() != ScannerManager.Step.READY) {
            scanner.unregisterListener(scannerStateListener)
            scanner.abort()
        }

        // Coming from Done or MissingPermissions, Ready is emitted first. This clears
        // devicesConfigured and releases the lock, and it lets startSetup() accept the direct
        // flow, which requires Ready.
        if (state !is BlazeSetupManager.State.Ready) {
            stateObservable.onNext(BlazeSetupManager.State.Ready)
        }

        // With no serial, takeIf yields null. A serial that the scanner has not reported yet also
        // yields null, so the code falls through to a normal scan instead of a direct setup.
        val device = unconfiguredDeviceList
                .takeIf { deviceSerial != null }
                ?.firstOrNull { it.serialNumber() == deviceSerial }

        if (device != null) {
            startSetup(device = device, isDirectSetupFlow = true)
        } else {
            // From here on, every Scan state comes from this listener's onStepChanged.
            scanner.registerListener(scannerStateListener)
            scanner.start()
        }
    }

    /**
     * The public entry always uses the non-direct flow, which is accepted only from Scan or from a
     * Migration at DEVICE_READY.
     */
    override fun startSetup(device: Device) = startSetup(device = device, isDirectSetupFlow = false)

    private fun startSetup(device: Device, isDirectSetupFlow: Boolean) {
        // The local copy lets the checks below smart-cast to read state.step.
        val state = state
        val serial = device.serialNumber()
        val modelInfo = ModelInfo.create(serial)

        DvltLog.i(TAG, "Requesting setup for $serial (direct flow: $isDirectSetupFlow)")
        // Accepted cases are: Ready for a direct flow, Scan, or Migration at DEVICE_READY. The
        // last one is reached from migrationDone(), whose abortMigration() leaves the state
        // unchanged.
        if (!((state is BlazeSetupManager.State.Ready && isDirectSetupFlow)
                        || state is BlazeSetupManager.State.Scan
                        || (state is BlazeSetupManager.State.Migration && state.step == MigrationManager.Step.DEVICE_READY))) {
            DvltLog.e(TAG, "Cannot start setup for $serial: current state is $state")
            return
        }

        val setupManager = setupCoordinator.startSetup(device)
        // The feature checks run in order, so a serial with both features gets ManoloConfigurator.
        // With neither feature, no configurator is set.
        val configurator = when {
            modelInfo.hasFeature(Feature.Type.MANOLO_DEVICE_IS_MANOLO) -> ManoloConfigurator(serial)
            modelInfo.hasFeature(Feature.Type.TWIX_DEVICE_IS_TWIX) -> TwixConfigurator(serial)
            else -> null
        }

        if (configurator != null) {
            setupManager.setConfigurator(configurator)
        }

        // The listener is created before the state is emitted so that the Setup state can hold it,
        // and abortSetup() can then unregister it.
        val listener = SetupListener(
                manager = setupManager,
                configurator = configurator,
                serial = serial,
                isDirectSetupFlow = isDirectSetupFlow)
        // The first Setup state is published before the listener is registered and the manager is
        // started; later steps arrive through SetupListener.
        stateObservable.onNext(BlazeSetupManager.State.Setup(
                step = setupManager.step(),
                serial = serial,
                isDirectSetupFlow = isDirectSetupFlow,
                manager = setupManager,
                configurator = configurator,
                listener = listener))
        setupManager.registerListener(listener)
        setupManager.start()
    }

    override fun startMigration(device: MigrationDevice) {
        val serial = device.serialNumber()
        DvltLog.i(TAG, "Requesting migration for $serial")

        // A migration can start only while scanning, not during a setup or from Ready.
        if (state !is BlazeSetupManager.State.Scan) {
            DvltLog.e(TAG, "Cannot start migration for $serial: current state is $state")
            return
        }

        val migrationManager = setupCoordinator.startMigration(device)
        val listener = MigrationListener(manager = migrationManager, serial = serial)
        // As with a setup, the state holds the manager and listener so abortMigration() can find
        // them.
        stateObservable.onNext(BlazeSetupManager.State.Migration(
                step = migrationManager.step(),
                serial = serial,
                manager = migrationManager,
                listener = listener))
        migrationManager.registerListener(listener)
        migrationManager.start()

        application.startService(MigrationService.intentFor(application))
    }

    /**
     * Works from every state except Ready. From Done or MissingPermissions, it still aborts the
     * scanner and emits Ready.
     */
    override fun abort() {
        if (state is BlazeSetupManager.State.Ready) {
            DvltLog.w(TAG, "Manager is already stopped")
            return
        }

        DvltLog.i(TAG, "Aborting manager")

        // Each helper returns at once unless the current state is of its own type, so at most one
        // of them acts.
        abortSetup()
        abortMigration()

        scanner.unregisterListener(scannerStateListener)
        scanner.abort()

        stateObservable.onNext(BlazeSetupManager.State.Ready)
    }

    /**
     * Does not change the state; callers must emit the next one. Unregistering first means that
     * step changes caused by abort() do not publish a new Setup state over the caller's next
     * state.
     */
    private fun abortSetup() {
        val setup = state as? BlazeSetupManager.State.Setup ?: return

        DvltLog.i(TAG, "Aborting setup on ${setup.serial}")
        setup.manager.unregisterListener(setup.listener)
        setup.manager.abort()
        setup.manager.release()
    }

    private fun abortMigration() {
        val migration = state as? BlazeSetupManager.State.Migration ?: return

        DvltLog.i(TAG, "Aborting migration on ${migration.serial}")
        migration.manager.unregisterListener(migration.listener)
        migration.manager.abort()
        migration.manager.release()
    }

    /**
     * Example: a non-direct setup finishes with one unconfigured device left, so the result is
     * Scan with the scanner's current step. If both lists are empty, the result is Done. A direct
     * setup always ends in Done.
     */
    private fun goBackToScanOrFinish() {
        val state = state

        val nextState = when {
            state is BlazeSetupManager.State.Setup && state.isDirectSetupFlow -> BlazeSetupManager.State.Done
            unconfiguredDeviceList.isEmpty() && migrationDeviceList.isEmpty() -> BlazeSetupManager.State.Done
            else -> BlazeSetupManager.State.Scan(step = scanner.step())
        }

        stateObservable.onNext(nextState)
    }

    override fun setupDone() {
        if (state !is BlazeSetupManager.State.Setup) {
            DvltLog.w(TAG, "No setup to dismiss. Current state is $state")
            return
        }

        // abortSetup() keeps the state as Setup, so goBackToScanOrFinish() can still see
        // isDirectSetupFlow.
        abortSetup()
        goBackToScanOrFinish()
    }

    override fun migrationDone() {
        val state = state
        if (state !is BlazeSetupManager.State.Migration) {
            DvltLog.w(TAG, "No migration to dismiss. Current state is $state")
            return
        }

        // A migration that did not reach DEVICE_READY is torn down and the flow leaves it without
        // starting a setup.
        if (state.step != MigrationManager.Step.DEVICE_READY) {
            abortMigration()
            goBackToScanOrFinish()
            return
        }

        // If the migrated serial is also among the unconfigured devices, setup continues on it.
        // startSetup() accepts this because the state is still Migration at DEVICE_READY after
        // abortMigration().
        val unconfiguredDevice = unconfiguredDeviceList.firstOrNull { it.serialNumber() == state.serial }
        abortMigration()
        if (unconfiguredDevice != null) {
            startSetup(device = unconfiguredDevice)
        } else {
            goBackToScanOrFinish()
        }
    }

    /**
     * Nothing is checked in Ready or Done. In other states, a failure tears down running work and
     * moves to MissingPermissions, while a success from MissingPermissions restarts through
     * start().
     */
    override fun validateRequirements() {
        DvltLog.i(TAG, "Validating requirements")

        val currentState = state
        if (currentState is BlazeSetupManager.State.Ready || currentState is BlazeSetupManager.State.Done) {
            return
        }

        val requirementsMet = when (currentState) {
            is BlazeSetupManager.State.Scan -> validateScanRequirements(currentState)
            is BlazeSetupManager.State.Setup -> validateSetupRequirements(currentState)
            is BlazeSetupManager.State.Migration -> validateMigrationRequirements(currentState)
            is BlazeSetupManager.State.MissingPermissions -> validateMissingRequirements(currentState.interruptedSetupSerial != null)
            // Already returned above; these states are listed so that the when expression covers
            // every state.
            BlazeSetupManager.State.Ready, BlazeSetupManager.State.Done -> return
        }

        if (!requirementsMet) {
            DvltLog.i(TAG, "Requirements have not been fulfilled")

            // Nothing is running in MissingPermissions, so no teardown is needed there.
            val isMissingPermissions = currentState is BlazeSetupManager.State.MissingPermissions
            if (!isMissingPermissions) {
                abortSetup()
                abortMigration()

                scanner.unregisterListener(scannerStateListener)
                scanner.abort()
            }

            // A serial is carried only for a direct setup, or kept from an earlier
            // MissingPermissions. A non-direct setup that fails returns with null, so the restart
            // does a plain scan.
            val interruptedSetupSerial = if (currentState is BlazeSetupManager.State.Setup && currentState.isDirectSetupFlow) {
                currentState.serial
            } else if (currentState is BlazeSetupManager.State.MissingPermissions) {
                currentState.interruptedSetupSerial
            } else {
                null
            }
            stateObservable.onNext(BlazeSetupManager.State.MissingPermissions(interruptedSetupSerial))
            return
        } else {
            DvltLog.i(TAG, "Requirements have been fulfilled")
            if (currentState is BlazeSetupManager.State.MissingPermissions) {
                // start() accepts MissingPermissions and re-checks with
                // validateMissingRequirements() before doing anything.
                start(currentState.interruptedSetupSerial)
            }
        }
    }

    /**
     * Needs location permission and location enabled, plus Wi-Fi connected. Bluetooth must be
     * enabled and permitted unless BLE is unavailable. Below Android S, the two Bluetooth
     * permissions count as granted.
     */
    private fun validateScanRequirements(currentState: BlazeSetupManager.State.Scan): Boolean {
        val hasLocationPermission = permissionManager.isFineLocationGranted
        val hasLocationEnabled = connectivityManager.locationEnabled
        val bluetoothEnabled = connectivityManager.bluetoothStatus.enabled
        val bleAvailable = connectivityManager.bluetoothStatus.bleAvailable
        val hasBluetoothPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) permissionManager.isBluetoothConnectGranted else true
        val hasBluetoothScanPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) permissionManager.isBluetoothScanGranted else true
        val isWifiConnected = connectivityManager.wifiStatus.connected

        DvltLog.i(TAG, "Scan requirements: location permission $hasLocationPermission - location enabled $hasLocationEnabled - BT enabled $bluetoothEnabled - BLE available $bleAvailable - BT access granted $hasBluetoothPermission - BT scan granted $hasBluetoothScanPermission - WiFi connected $isWifiConnected")

        return hasLocationPermission && hasLocationEnabled && ((bluetoothEnabled && hasBluetoothPermission && hasBluetoothScanPermission)
                || !bleAvailable) && isWifiConnected
    }

    private fun validateSetupRequirements(currentState: BlazeSetupManager.State.Setup): Boolean {
        val hasLocationPermission = permissionManager.isFineLocationGranted
        val hasLocationEnabled = connectivityManager.locationEnabled
        val bluetoothEnabled = connectivityManager.bluetoothStatus.enabled
        val bleAvailable = connectivityManager.bluetoothStatus.bleAvailable
        val hasBluetoothPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) permissionManager.isBluetoothConnectGranted else true
        val hasBluetoothScanPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) permissionManager.isBluetoothScanGranted else true
        val isWifiConnected = connectivityManager.wifiStatus.connected

        DvltLog.i(TAG, "Setup requirements: location permission $hasLocationPermission - location enabled $hasLocationEnabled - BT enabled $bluetoothEnabled - BLE available $bleAvailable - BT access granted $hasBluetoothPermission - BT scan granted $hasBluetoothScanPermission - WiFi connected $isWifiConnected")

        // Direct flows never need Bluetooth. At NEED_CREDENTIALS, Wi-Fi is not required; every
        // other step requires both Bluetooth and Wi-Fi.
        return if (currentState.isDirectSetupFlow) {
            hasLocationPermission && hasLocationEnabled && isWifiConnected
        } else if (currentState.step == SetupManager.Step.NEED_CREDENTIALS) {
            hasLocationPermission && hasLocationEnabled && ((bluetoothEnabled && hasBluetoothPermission && hasBluetoothScanPermission)
                    || !bleAvailable)
        } else {
            hasLocationPermission && hasLocationEnabled && ((bluetoothEnabled && hasBluetoothPermission && hasBluetoothScanPermission)
                    || !bleAvailable) && isWifiConnected
        }
    }

    private fun validateMigrationRequirements(currentState: BlazeSetupManager.State.Migration): Boolean {
        val hasLocationPermission = permissionManager.isFineLocationGranted
        val hasLocationEnabled = connectivityManager.locationEnabled
        val bluetoothEnabled = connectivityManager.bluetoothStatus.enabled
        val bleAvailable = connectivityManager.bluetoothStatus.bleAvailable
        val hasBluetoothPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) permissionManager.isBluetoothConnectGranted else true
        val hasBluetoothScanPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) permissionManager.isBluetoothScanGranted else true

        DvltLog.i(TAG, "Migration requirements: location permission $hasLocationPermission - location enabled $hasLocationEnabled - BT enabled $bluetoothEnabled - BLE available $bleAvailable - BT access granted $hasBluetoothPermission - BT scan granted $hasBluetoothScanPermission")

        // Same Bluetooth and location rule as scanning, but Wi-Fi is not required.
        return hasLocationPermission && hasLocationEnabled && ((bluetoothEnabled && hasBluetoothPermission && hasBluetoothScanPermission)
                || !bleAvailable)
    }

    /**
     * The strictest check: besides the scan rule, it needs a known SSID. When the SSID is null, a
     * refresh is requested, but this call still returns false.
     */
    private fun validateMissingRequirements(isDirectSetupFlow: Boolean): Boolean {
        val hasLocationPermission = permissionManager.isFineLocationGranted
        val hasLocationEnabled = connectivityManager.locationEnabled
        val bluetoothEnabled = connectivityManager.bluetoothStatus.enabled
        val bleAvailable = connectivityManager.bluetoothStatus.bleAvailable
        val hasBluetoothPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) permissionManager.isBluetoothConnectGranted else true
        val hasBluetoothScanPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) permissionManager.isBluetoothScanGranted else true
        val isWifiConnected = connectivityManager.wifiStatus.connected
        val isWifiReady = connectivityManager.wifiStatus.ssid != null

        DvltLog.i(TAG, "Missing requirements (direct: $isDirectSetupFlow): location permission $hasLocationPermission - location enabled $hasLocationEnabled - BT enabled $bluetoothEnabled - BLE available $bleAvailable - BT access granted $hasBluetoothPermission - BT scan granted $hasBluetoothScanPermission - WiFi connected $isWifiConnected - SSID valid $isWifiReady (${connectivityManager.wifiStatus.ssid})")

        if (!isWifiReady) {
            connectivityManager.refreshWifiSsids()
        }

        return if (isDirectSetupFlow) {
            hasLocationPermission && hasLocationEnabled && isWifiConnected && isWifiReady
        } else {
            hasLocationPermission && hasLocationEnabled && ((bluetoothEnabled && hasBluetoothPermission && hasBluetoothScanPermission)
                    || !bleAvailable) && isWifiConnected && isWifiReady
        }
    }

    /**
     * Handles only scanner steps. It publishes Scan from Ready or Scan, which is how start() moves
     * into scanning, and ignores steps during Setup, Migration or other states.
     */
    private inner class ScannerStateListener : ScannerManager.ManagerListener {

        override fun onStepChanged(step: ScannerManager.Step) {
            DvltLog.i(TAG, "Scanner state changed to $step")

            val currentState = state
            if (currentState !is BlazeSetupManager.State.Ready && currentState !is BlazeSetupManager.State.Scan) {
                return
            }

            stateObservable.onNext(BlazeSetupManager.State.Scan(step = step))
        }

        override fun onMigrationDeviceAdded(device: MigrationDevice) {}

        override fun onMigrationDeviceRemoved(device: MigrationDevice) {}

        override fun onSetupDeviceAdded(device: Device) {}

        override fun onSetupDeviceRemoved(device: Device) {}
    }

    /**
     * Publishes one Setup state per step change. Each state reuses the same manager, configurator
     * and listener, so abortSetup() works whichever state came last.
     */
    private inner class SetupListener(private val manager: SetupManager,
                                      private val configurator: DeviceConfigurator?,
                                      private val serial: String,
                                      private val isDirectSetupFlow: Boolean) : SetupManager.ManagerListener {

        override fun onStepChanged(step: SetupManager.Step) {
            DvltLog.i(TAG, "Setup manager step for $serial changed to $step")

            if (step == SetupManager.Step.DEVICE_READY) {
                devicesConfigured.add(serial)
            }

            step.throwNonFatalExceptionIfNeeded(serial)

            stateObservable.onNext(BlazeSetupManager.State.Setup(
                    step = step,
                    serial = serial,
                    isDirectSetupFlow = isDirectSetupFlow,
                    manager = manager,
                    configurator = configurator,
                    listener = this))
        }
    }

    /**
     * Publishes one Migration state per step. The transmission and install start times are stamped
     * only when entering PUSHING_TO_DEVICE or INSTALLING.
     */
    private inner class MigrationListener(private val manager: MigrationManager,
                                          private val serial: String) : MigrationManager.Listener {

        override fun onStepChanged(step: MigrationManager.Step) {
            DvltLog.i(TAG, "Migration manager step for $serial changed to $step")

            step.throwNonFatalExceptionIfNeeded(serial)

            stateObservable.onNext(when (step) {
                MigrationManager.Step.PUSHING_TO_DEVICE -> BlazeSetupManager.State.Migration(
                        step = step,
                        serial = serial,
                        transmissionStartTime = System.currentTimeMillis(),
                        manager = manager,
                        listener = this)
                MigrationManager.Step.INSTALLING -> BlazeSetupManager.State.Migration(
                        step = step,
                        serial = serial,
                        installStartTime = System.currentTimeMillis(),
                        manager = manager,
                        listener = this)
                else -> BlazeSetupManager.State.Migration(
                        step = step,
                        serial = serial,
                        manager = manager,
                        listener = this)
            })
        }

        /**
         * Progress states take the manager's current step so the step stays consistent while the
         * progress changes.
         */
        override fun onProgressionChanged(progression: Double) {
            stateObservable.onNext(BlazeSetupManager.State.Migration(
                    step = manager.step(),
                    serial = serial,
                    downloadProgress = progression,
                    manager = manager,
                    listener = this))
        }
    }

    /**
     * Keeps the public lists in step with the scanner and announces each change on
     * deviceListObservable.
     */
    private inner class DeviceListListener : ScannerManager.ManagerListener {

        override fun onSetupDeviceAdded(device: Device) {
            val serial = device.serialNumber()
            DvltLog.i(TAG, "Setup device added $serial")
            // Each added device gets its own listener, which forwards its network changes as
            // events. This class never unregisters it on removal.
            device.registerListener(SetupDeviceListener(serial))
            unconfiguredDeviceList.add(device)
            deviceListObservable.onNext(BlazeSetupManager.Event.SetupDeviceAdded(serial))
        }

        override fun onSetupDeviceRemoved(device: Device) {
            val serial = device.serialNumber()
            DvltLog.i(TAG, "Setup device removed $serial")
            // Removal matches by serial, so every entry with that serial goes, including one added
            // twice.
            unconfiguredDeviceList.removeAll { it.serialNumber() == serial }
            deviceListObservable.onNext(BlazeSetupManager.Event.SetupDeviceRemoved(serial))
        }

        override fun onMigrationDeviceAdded(device: MigrationDevice) {
            val serial = device.serialNumber()
            DvltLog.i(TAG, "Migration device added $serial")
            migrationDeviceList.add(device)
            deviceListObservable.onNext(BlazeSetupManager.Event.MigrationDeviceAdded(serial!!))
        }

        override fun onMigrationDeviceRemoved(device: MigrationDevice) {
            val serial = device.serialNumber()
            DvltLog.i(TAG, "Migration device removed $serial")
            migrationDeviceList.removeAll { it.serialNumber() == serial }
            deviceListObservable.onNext(BlazeSetupManager.Event.MigrationDeviceRemoved(serial!!))
        }

        override fun onStepChanged(step: ScannerManager.Step) {
            // Scanner steps are handled by ScannerStateListener
        }
    }

    /**
     * Turns per-device network callbacks into list events keyed by the device's serial; the
     * Boolean value is not forwarded.
     */
    private inner class SetupDeviceListener(private val serial: String) : Device.Listener {

        override fun onUsesEthernetChanged(isUsingEthernet: Boolean) {
            deviceListObservable.onNext(BlazeSetupManager.Event.UsesEthernetChanged(serial))
        }

        override fun onIsOnNetworkChanged() {
            deviceListObservable.onNext(BlazeSetupManager.Event.IsOnNetworkChanged(serial))
        }
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.Utils.BlazeSetupManager")
        private const val TAG_WAKELOCK = "blaze:BlazeSetupManager.WakeLock"
    }
}
