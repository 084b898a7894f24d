/*
 * Runs the device setup and migration flow by turning each state emitted by the injected setup
 * manager into a screen: it swaps fragments in the container, opens dedicated failure activities,
 * or leaves the flow. onStart either begins a session with the optional serial or re-checks
 * requirements, then subscribes to the manager's state stream and to power-save changes, with both
 * subscriptions handed to disposeOnStop. Each back press goes through onBack, which picks an
 * action from the fragment currently shown. setupStatus survives recreation through the saved
 * instance state, and a finishing activity aborts the manager's session unless isRestarting is
 * set.
 */
package io.zalvaro.blaze.setup.dos

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.bootstrap.goSelector
import io.zalvaro.blaze.crm.UserManager
import io.zalvaro.blaze.installation.InstallationManager
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager.State
import io.zalvaro.blaze.setup.dos.utils.isDownloadProgress
import io.zalvaro.blaze.setup.migration.MigrationManager
import io.zalvaro.blaze.setup.scanner.ScannerManager
import io.zalvaro.blaze.setup.troubleshoot.SetupTroubleshootActivity
import io.zalvaro.blaze.setup.unconfigured.SetupManager
import io.zalvaro.blaze.utils.BlazePowerManager
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.blaze.utils.transition.slideYInTransition
import io.zalvaro.getthepartystarted.Installation
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

@AndroidEntryPoint
class SetupActivity : Hilt_SetupActivity() {

    /**
     * Written to and restored from the saved instance state, and set to NOT_CONNECTED each time
     * device selection is shown.
     */
    enum class SetupStatus {
        NOT_CONNECTED,
        NOT_CONNECTED_SOLO,
        NOT_CONNECTED_PAIR,
        CONNECTED_SOLO,
        CONNECTED_PAIR,
        CONNECTED_PAIR_MIX,
    }

    companion object {
        /**
         * Converts bytesRequired into the megabyte count shown in the disk-space dialog; integer
         * division truncates, so 1,572,864 bytes is shown as 1.
         */
        private const val ONE_MB = 1024 * 1024L

        private const val TAG_DEVICE_SERIAL = "device_serial"
        private const val TAG_FROM_SETTINGS = "from_settings"
        private const val TAG_SETUP_STATUS = "setup_status"

        /**
         * The serial is handed to setupManager.start when the session begins. The settings flag
         * picks the analytics context and decides whether a failed scan shows
         * NoDeviceFoundFragment in place or hands off to troubleshooting.
         */
        @JvmStatic
        fun intentFor(
            context: Context,
            deviceSerial: String? = null,
            openedFromSettings: Boolean = false
        ): Intent = Intent(context, SetupActivity::class.java).apply {
            putExtra(TAG_DEVICE_SERIAL, deviceSerial)
            putExtra(TAG_FROM_SETTINGS, openedFromSettings)
        }

        /**
         * Mutable companion state shared by every instance; the only place it is reset here is
         * onDestroy of a finishing activity.
         */
        var didFinishSetup = false

        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.SetupActivity")
    }

    @Inject
    lateinit var powerManager: BlazePowerManager

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var installationManager: InstallationManager

    @Inject
    lateinit var setupManager: BlazeSetupManager

    @Inject
    lateinit var userManager: UserManager

    /**
     * Read from the launching intent on first use; null when the caller passed no serial.
     */
    private val deviceSerial by lazy { intent.getStringExtra(TAG_DEVICE_SERIAL) }
    private val openedFromSettings by lazy { intent.getBooleanExtra(TAG_FROM_SETTINGS, false) }

    var setupStatus = SetupStatus.NOT_CONNECTED
    /**
     * Public and never set in this class; when true at finish, onDestroy leaves the manager's
     * session running instead of aborting it.
     */
    var isRestarting: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_setup)

        // The safe cast drops a saved value that is not a SetupStatus, so setupStatus keeps its
        // NOT_CONNECTED default.
        savedInstanceState?.apply {
            getSerializable(TAG_SETUP_STATUS)?.let {
                (it as? SetupStatus)?.run { setupStatus = this }
            }
        }

        // Only on a fresh creation, so a rotation or process recreation does not report a second
        // setup start; the flag is true only for an available installation of type CLIENT.
        if (savedInstanceState == null) {
            val active = installationManager.activeInstallation
            AnalyticsManager.startSetup(
                if (openedFromSettings) {
                    AnalyticsManager.SetupContext.SETTINGS
                } else {
                    AnalyticsManager.SetupContext.SETUP
                },
                active.isAvailable && active.type() == Installation.Type.CLIENT,
            )
        }

        // This callback takes every back press, so the system never finishes the activity by
        // itself; fragments that onBack does not match simply ignore back.
        onBackPressedDispatcher.addCallback {
            onBack()
        }
    }

    override fun onStart() {
        super.onStart()

        // Ready means no session exists, so one is started and the BLE warning is checked;
        // MissingPermissions is re-validated, for example after returning from app settings; any
        // other state is a session already in progress and is left alone.
        when (setupManager.state) {
            is State.Ready -> setupManager.start(deviceSerial).also {
                warnIfBleUnavailable()
            }
            is State.MissingPermissions -> setupManager.validateRequirements()
            else -> null
        }

        // startWith replays the current state on every start, so after a stop the shown fragments
        // are reconciled with whatever changed while the activity was hidden.
        setupManager.stateObservable
                .startWith(setupManager.state)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onStateChanged(it) }
                .disposeOnStop(this)

        // Mapping to the boolean and dropping repeats means the eco-mode dialog is considered only
        // when power-save mode actually flips, not on every power settings event.
        powerManager.observePowerSettings
                .map { powerManager.isPowerSaveMode }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onPowerSaveModeChanged() }
                .disposeOnStop(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putSerializable(TAG_SETUP_STATUS, setupStatus)
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing separates a real exit from a configuration change; a recreated activity must
        // keep the manager's session alive.
        if (isFinishing) {
            didFinishSetup = false // reset flag
            if (!isRestarting) {
                setupManager.abort()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        DvltLog.i(
            TAG,
            "Received a permission change callback for request $requestCode - ${permissions.contentToString()} - ${grantResults.contentToString()}"
        )
        // Index of fine location in this request, or -1 when the request did not include it.
        val indexPermission = permissions.indexOfFirst { it == permission }

        // A denial with no rationale to show means the system will not prompt again, so only the
        // settings screen can grant it.
        if (indexPermission >= 0 && grantResults[indexPermission] != PackageManager.PERMISSION_GRANTED &&
            !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            // Permission denied and no rationale to show anymore, so redirect to the app settings.
            showAppSettings()
        }
        // Re-validation runs one second later in every case, through the container view's message
        // queue; its outcome arrives back through the state stream as MissingPermissions or a
        // later state.
        findViewById<View>(R.id.container).postDelayed({ setupManager.validateRequirements() }, 1000)
    }

    /**
     * A failure to open the app details screen is only logged, and the flow stays on the current
     * screen.
     */
    private fun showAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", this@SetupActivity.packageName, null)
        }
        try {
            startActivity(intent)
        } catch (exception: Exception) {
            DvltLog.e(TAG, "Could not redirect user to app settings", exception)
        }
    }

    /**
     * Chooses the back action from the top fragment; screens before any setup end the flow, while
     * setup and migration screens either step back or end their sub-flow.
     */
    fun onBack() {
        when (val fragment = currentFragment) {
            is LoadingFragment,
            is DeviceSelectionFragment,
            is NoDeviceFoundFragment -> onSetupDone()
            is DeviceSetupFragment -> {
                (setupManager.state as? State.Setup)?.run {
                    // Applies only while the manager is in the Setup state. Some child screens end
                    // setup, the Manolo and stereo confirmation screens pop the child back stack,
                    // and the channel and Wi-Fi screens step back inside the per-device manager.
                    when (fragment.currentChildFragment) {
                        is CreateRoomFragment -> setupManager.setupDone()
                        is ConfigureAerobaseFragment -> setupManager.setupDone()
                        is ConfigureManoloIntroFragment -> setupManager.setupDone()
                        is ConfigureManoloFragment -> fragment.childFragmentManager.popBackStack()
                        is ConfirmStereoSetup -> fragment.childFragmentManager.popBackStack()
                        is ChannelSelectionFragment -> manager.back()
                        is EthernetDeviceNotFoundFragment -> setupManager.setupDone()
                        is WifiCredentialsFragment -> manager.back()
                        is DeviceConfigurationFailFragment -> setupManager.setupDone()
                        else -> null
                    }
                }
            }
            is MigrationUnsupportedVersionFragment,
            is MigrationUnsupportedDeviceFragment -> supportFragmentManager.popBackStack()
            is MigrationOnboardingFragment -> setupManager.migrationDone()
            is DeviceMigrationFragment -> {
                (setupManager.state as? State.Migration)?.run {
                    // The changelog screen pops back. While downloading, pushing to the device or
                    // installing, back is ignored so the update is not interrupted; any other step
                    // ends the migration.
                    when (fragment.currentChildFragment) {
                        is MigrationChangelogFragment -> supportFragmentManager.popBackStack()
                        else -> when (step) {
                            MigrationManager.Step.DOWNLOADING,
                            MigrationManager.Step.PUSHING_TO_DEVICE,
                            MigrationManager.Step.INSTALLING -> null
                            else -> setupManager.migrationDone()
                        }
                    }
                }
            }
            is PermissionFragment -> finish().also { slideXOutTransition() }
            // With nothing in the container yet, back leaves the activity directly.
            null -> finish().also { slideXOutTransition() }
            else -> null
        }
    }

    /**
     * Pending transactions are executed first so that a replace committed just before is visible;
     * otherwise checks such as currentFragment !is LoadingFragment would see the old fragment and
     * show screens twice.
     */
    private val currentFragment: Fragment?
        get() = supportFragmentManager
            .run {
                executePendingTransactions()
                findFragmentById(R.id.container)
            }

    private fun onStateChanged(state: State) {
        // States arriving after onSaveInstanceState are dropped; the next onStart replays the
        // current one through startWith.
        if (supportFragmentManager.isStateSaved) {
            return
        }
        // Download progress states are left out of the log so repeated progress updates do not
        // flood it.
        if (!state.isDownloadProgress()) {
            DvltLog.i(TAG, "BlazeSetupManager state changed to: $state")
        }
        when (state) {
            is State.Scan -> onScannerStateChanged(state)
            is State.Setup -> onSetupFlowStateChanged(state)
            is State.Migration -> onMigrationFlowStateChanged(state)
            is State.MissingPermissions -> onPermissionMissing()
            is State.Done -> onSetupDone()
            is State.Ready -> Unit
        }
    }

    private fun onScannerStateChanged(state: State.Scan) {
        when (state.step) {
            // Skips the replace when the loader is already shown, so repeated scanning emissions
            // do not restart it.
            ScannerManager.Step.SCANNING_FOR_DEVICES -> if (currentFragment !is LoadingFragment) {
                showScanning()
            }
            ScannerManager.Step.NO_DEVICES_FOUND -> {
                when (val fragment = currentFragment) {
                    is NoDeviceFoundFragment -> {
                        // nothing to do
                    }
                    is LoadingFragment -> fragment.progressiveStop {
                        showError()
                    }
                    else -> showError()
                }
            }
            ScannerManager.Step.CHOOSE_DEVICE -> {
                val unconfigured = setupManager.unconfiguredDeviceList
                val migration = setupManager.migrationDeviceList
                // With no unconfigured and no migratable devices, there is nothing to choose, so
                // the flow goes straight to its end.
                if (unconfigured.isEmpty() && migration.isEmpty()) {
                    return onSetupDone()
                }
                when (val fragment = currentFragment) {
                    is DeviceSelectionFragment -> {
                        // nothing to do
                    }
                    is LoadingFragment -> fragment.progressiveStop {
                        showDeviceSelection()
                    }
                    is MigrationUnsupportedDeviceFragment,
                    is MigrationUnsupportedVersionFragment,
                    is MigrationConnectToNetworkFragment -> {
                        // nothing to do
                    }
                    is DeviceSetupFragment,
                    is MigrationOnboardingFragment,
                    is DeviceMigrationFragment -> {
                        // Flags 0 make this non-inclusive: it pops back to the entry added by
                        // showDeviceSelection, removing the setup or migration screens above it
                        // and keeping the selection screen.
                        supportFragmentManager.popBackStack("CHOOSE_DEVICE", 0)
                    }
                    else -> showDeviceSelection()
                }
            }
            else -> null
        }
    }

    private fun onSetupFlowStateChanged(state: State.Setup) {
        // The isRegistered check keeps a repeated DEVICE_READY emission from registering the same
        // serial twice.
        if (state.step == SetupManager.Step.DEVICE_READY &&
            !userManager.user.isRegistered(state.serial)
        ) {
            userManager.user.registerProduct(state.serial)
        }
        // An existing DeviceSetupFragment is left in place. Coming from a device card, that card
        // is passed as a shared element for the transition.
        when (val fragment = currentFragment) {
            is DeviceSetupFragment -> null
            is DeviceSelectionFragment -> showSetupFragment(state, fragment.deviceCardRequestingSetup?.binding?.card)
            is DeviceMigrationFragment -> showSetupFragment(state, fragment.binding.card)
            else -> showSetupFragment(state)
        }
    }

    private fun onMigrationFlowStateChanged(state: State.Migration) {
        when (state.step) {
            // Each failure step below opens its own screen with a vertical slide and then aborts
            // the whole session.
            MigrationManager.Step.DOWNLOAD_DISABLED -> {
                startActivity(MigrationDownloadDisabledActivity.intentFor(this))
                slideYInTransition()
                setupManager.abort()
            }
            MigrationManager.Step.FAILED_TO_DOWNLOAD -> {
                startActivity(MigrationDownloadFailActivity.intentFor(this))
                slideYInTransition()
                setupManager.abort()
            }
            MigrationManager.Step.MIGRATION_TIMEOUT -> {
                startActivity(MigrationTimeoutActivity.intentFor(this, state.manager.currentDevice().serialNumber()!!))
                slideYInTransition()
                setupManager.abort()
            }
            MigrationManager.Step.FAILED_TO_MIGRATE -> {
                startActivity(MigrationFailedActivity.intentFor(this, state.serial))
                slideYInTransition()
                setupManager.abort()
            }
            MigrationManager.Step.LOST_CURRENT_DEVICE -> {
                startActivity(MigrationProductUnreachableActivity.intentFor(this, state.serial))
                slideYInTransition()
                setupManager.abort()
            }
            // Both accepting and cancelling call advance, so dismissing the dialog cannot leave
            // the migration waiting.
            MigrationManager.Step.MISSING_SPACE_ON_DISK -> {
                AlertDialog.Builder(this, R.style.AlertDialog)
                        .setTitle(R.string.migration_downloadingUpdate_failedModal_headline)
                        .setMessage(getString(R.string.migration_downloadingUpdate_failedModal_description, (state.manager.bytesRequired() / ONE_MB).toString()))
                        .setPositiveButton(R.string.generic_button_accept) { _, _ -> state.manager.advance() }
                        .setOnCancelListener { state.manager.advance() }
                        .show()
            }
            else -> {
                // The onboarding screen is pushed only once; later migration steps leave the
                // migration fragments in place.
                when (val fragment = currentFragment) {
                    is MigrationOnboardingFragment,
                    is DeviceMigrationFragment -> null // Nothing to do
                    is DeviceSelectionFragment -> showMigrationOnboardingFragment(deviceCardRequesting = fragment.deviceCardRequestingMigration)
                    else -> showMigrationOnboardingFragment()
                }

                // Re-checked on each of these migration states, so the eco-mode dialog can appear
                // again while power-save stays on.
                onPowerSaveModeChanged() // warn if power save mode is on
            }
        }
    }

    /**
     * If at least one device was configured, the user continues to the selector; otherwise the
     * activity closes with a slide-out.
     */
    private fun onSetupDone() {
        if (setupManager.devicesConfigured.isNotEmpty()) {
            goSelector()
            slideXInTransition()
        } else {
            finish().also { slideXOutTransition() }
        }
    }

    /**
     * Returns early so repeated MissingPermissions emissions do not replace the permission screen
     * with a fresh copy.
     */
    private fun onPermissionMissing() {
        val fragment = currentFragment
        if (fragment is PermissionFragment) {
            return
        }
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, PermissionFragment()
                ).commitAllowingStateLoss()
    }

    private fun onPowerSaveModeChanged() {
        // The warning only applies during migration; in other states a power-save change shows
        // nothing.
        if (powerManager.isPowerSaveMode && setupManager.state is State.Migration) {
            AlertDialog.Builder(this, R.style.AlertDialog)
                    .setTitle(R.string.migration_ecoModeModal_headline)
                    .setMessage(R.string.migration_ecoModeModal_description)
                    .setNeutralButton(R.string.generic_button_accept) { _, _ -> }
                    .show()
        }
    }

    private fun warnIfBleUnavailable() {
        // The dialog is informational only; setup carries on whether or not BLE is available.
        if (connectivityManager.bluetoothStatus.bleAvailable) {
            return
        }
        AlertDialog.Builder(this, R.style.AlertDialog)
                .setMessage(R.string.setup_permission_noBleModal_description_android)
                .setPositiveButton(R.string.generic_button_accept) { _, _ -> }
                .show()
    }

    private fun showScanning() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, LoadingFragment.newInstance(getString(R.string.setup_LookingForProductLoader), LoadingFragment.Style.DARK))
                .commitAllowingStateLoss()
    }

    /**
     * finishAffinity closes this activity together with the task's activities below it that share
     * its affinity; because this activity is finishing, onDestroy then aborts the session unless
     * isRestarting is set.
     */
    private fun showTroubleshooting() {
        startActivity(SetupTroubleshootActivity.intentFor(this))
        slideXInTransition()
        finishAffinity()
    }

    private fun showNoDeviceFound() {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium)
            .replace(R.id.container, NoDeviceFoundFragment())
            .commitAllowingStateLoss()
    }

    /**
     * A scan started from settings keeps the user here on a no-device screen; otherwise the flow
     * hands off to troubleshooting.
     */
    private fun showError() {
        if (supportFragmentManager.isStateSaved) {
            return
        }
        if (openedFromSettings) {
            showNoDeviceFound()
        } else {
            showTroubleshooting()
        }
    }

    /**
     * The named back-stack entry is the target that popBackStack uses when a later CHOOSE_DEVICE
     * state has to return to this screen.
     */
    private fun showDeviceSelection() {
        if (supportFragmentManager.isStateSaved) {
            return
        }

        setupStatus = SetupStatus.NOT_CONNECTED

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, DeviceSelectionFragment())
            .addToBackStack("CHOOSE_DEVICE")
            .commitAllowingStateLoss()
    }

    /**
     * The shared element is given the device serial as its transition name; the unnamed back-stack
     * entry sits above CHOOSE_DEVICE, so popping back to that entry removes it.
     */
    private fun showSetupFragment(state: State.Setup, view: View? = null) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, DeviceSetupFragment())
            .apply {
                view?.let { addSharedElement(view, state.serial) }
            }
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Added to the back stack without a name, so popping back to CHOOSE_DEVICE removes it as well.
     */
    private fun showMigrationOnboardingFragment(deviceCardRequesting: DeviceMigrationCardView? = null) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, MigrationOnboardingFragment())
                .addToBackStack(null)
                .commitAllowingStateLoss()
    }
}
