/*
 * Runs the device setup screen by turning each state published by BlazeSetupManager into a
 * fragment swap in R.id.container, a migration error activity or an exit from the flow. onStart
 * either starts the manager or rechecks its requirements, then subscribes to its state stream
 * (replaying the current state first) and to power-save changes; both subscriptions end at onStop.
 * Back presses are routed by the fragment on screen, and for some screens by its child fragment,
 * either to the manager (setupDone, migrationDone, back) or to a back stack pop. setupStatus is
 * kept across recreation in the saved bundle, and finishing the activity aborts the manager.
 */
package io.zalvaro.blaze.setup

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.VolumeActivity
import io.zalvaro.blaze.bootstrap.goHome
import io.zalvaro.blaze.crm.UserManager
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.installation.IMASlave4UManager
import io.zalvaro.blaze.installation.InstallationManager
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.setup.SetupActivity.SetupStatus.NOT_CONNECTED
import io.zalvaro.blaze.setup.migration.MigrationManager.Step.DOWNLOADING
import io.zalvaro.blaze.setup.migration.MigrationManager.Step.DOWNLOAD_DISABLED
import io.zalvaro.blaze.setup.migration.MigrationManager.Step.FAILED_TO_DOWNLOAD
import io.zalvaro.blaze.setup.migration.MigrationManager.Step.FAILED_TO_MIGRATE
import io.zalvaro.blaze.setup.migration.MigrationManager.Step.INSTALLING
import io.zalvaro.blaze.setup.migration.MigrationManager.Step.LOST_CURRENT_DEVICE
import io.zalvaro.blaze.setup.migration.MigrationManager.Step.MIGRATION_TIMEOUT
import io.zalvaro.blaze.setup.migration.MigrationManager.Step.MISSING_SPACE_ON_DISK
import io.zalvaro.blaze.setup.migration.MigrationManager.Step.PUSHING_TO_DEVICE
import io.zalvaro.blaze.setup.scanner.ScannerManager.Step.CHOOSE_DEVICE
import io.zalvaro.blaze.setup.scanner.ScannerManager.Step.NO_DEVICES_FOUND
import io.zalvaro.blaze.setup.scanner.ScannerManager.Step.SCANNING_FOR_DEVICES
import io.zalvaro.blaze.setup.troubleshoot.TroubleshootingActivity
import io.zalvaro.blaze.setup.unconfigured.SetupManager
import io.zalvaro.blaze.setup.utils.BlazeSetupManager
import io.zalvaro.blaze.setup.utils.isDownloadProgress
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
import java.util.Arrays
import javax.inject.Inject

class SetupActivity : VolumeActivity() {
    @[Inject]
    lateinit var installationManager: InstallationManager
    @[Inject]
    lateinit var setupManager: BlazeSetupManager
    @[Inject]
    lateinit var connectivityManager: ConnectivityManager
    @[Inject]
    lateinit var powerManager: BlazePowerManager
    @[Inject]
    lateinit var userManager: UserManager
    @[Inject]
    lateinit var imaslave4uManager: IMASlave4UManager
    /**
     * Comes from the extra written by intentFor and is null when no serial was passed; onStart
     * hands it to setupManager.start when the manager is Ready.
     */
    private val deviceSerial: String? by lazy { intent.getStringExtra(TAG_DEVICE_SERIAL) }
    /**
     * Defaults to false. It picks the analytics context and decides whether NO_DEVICES_FOUND shows
     * NoDeviceFoundFragment in place or closes this screen for TroubleshootingActivity.
     */
    internal val openedFromSettings: Boolean by lazy { intent.getBooleanExtra(TAG_FROM_SETTINGS, false) }
    /**
     * Written to the bundle in onSaveInstanceState and read back in onCreate; this class itself
     * only ever assigns NOT_CONNECTED, when device selection is shown.
     */
    var setupStatus = NOT_CONNECTED

    enum class SetupStatus { NOT_CONNECTED, NOT_CONNECTED_SOLO, NOT_CONNECTED_PAIR, CONNECTED_SOLO, CONNECTED_PAIR, CONNECTED_PAIR_MIX }

    /**
     * Runs pending transactions first because every commit here uses commitAllowingStateLoss,
     * which is asynchronous; without this a fragment committed just before would be missed, and
     * the same screen could be added twice.
     */
    private val currentFragment: Fragment?
        get() {
            val fragmentManager = supportFragmentManager
            fragmentManager.executePendingTransactions()
            return fragmentManager.findFragmentById(R.id.container)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads the injected lateinit fields, such as installationManager
        // a few lines below.
        DaggerHolder.getSetupComponent().inject(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_setup)

        // On recreation, restores the status saved in onSaveInstanceState; a missing or mistyped
        // value leaves NOT_CONNECTED.
        if (null != savedInstanceState) {
            (savedInstanceState.getSerializable(TAG_SETUP_STATUS) as? SetupStatus)?.let { status -> setupStatus = status }
        }
        // Analytics runs only on first creation, not on recreation such as rotation. The setup
        // counts as connected only when the active installation is available and of CLIENT type.
        if (null == savedInstanceState) {
            val installation = installationManager.activeInstallation
            val connected = installation.isAvailable && installation.type() == Installation.Type.CLIENT
            AnalyticsManager.startSetup(if (openedFromSettings) AnalyticsManager.SetupContext.SETTINGS else AnalyticsManager.SetupContext.SETUP, connected)
        }
    }

    override fun onStart() {
        super.onStart()

        // Only a Ready manager is started, and only then is BLE checked. Other running states are
        // left alone, so coming back to this screen does not restart a flow in progress.
        when (val state = setupManager.state) {
            is BlazeSetupManager.State.Ready -> {
                setupManager.start(deviceSerial)
                warnIfBleUnavailable()
            }
            is BlazeSetupManager.State.MissingPermissions -> setupManager.validateRequirements()
            else -> {
            }
        }

        // startWith replays the current state so the UI catches up even if nothing new is emitted.
        // Delivery on the main thread is needed because the handlers run fragment transactions.
        setupManager.stateObservable
            .startWith(setupManager.state)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state -> onStateChanged(state) }
            .disposeOnStop(this)

        // distinctUntilChanged passes only real flips of the mode, though the first value also
        // passes, so the power-save check runs once on each start.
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

    /**
     * Reacts only to a real finish, not a configuration change: it clears the shared
     * didFinishSetup flag and aborts the manager.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            didFinishSetup = false
            setupManager.abort()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        DvltLog.i(TAG, "Received a permission change callback for request " + requestCode + " - " + Arrays.toString(permissions) + " - " + Arrays.toString(grantResults))

        // Opens this app's system settings page; a failure to start it is logged and otherwise
        // ignored.
        val openAppSettings = {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", packageName, null)
            }
            try {
                startActivity(intent)
            } catch (ex: Exception) {
                DvltLog.e(TAG, "Could not redirect user to app settings", ex)
            }
        }
        val locationPermissionIndex = permissions.indexOfFirst { permission -> Manifest.permission.ACCESS_FINE_LOCATION == permission }
        // Opens settings only when location was denied and Android will no longer show a
        // rationale, so the user can grant it there instead of through a prompt that will not
        // appear.
        if (locationPermissionIndex >= 0 && PERMISSION_GRANTED != grantResults[locationPermissionIndex] && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            openAppSettings()
        }

        // Requirements are rechecked one second later, whatever the result, so the manager sees
        // the new permission state.
        findViewById<View>(R.id.container).postDelayed(
            { setupManager.validateRequirements() },
            1000
        )
    }

    @Suppress("MoveVariableDeclarationIntoWhen")
    override fun onBackPressed() {
        // An unlisted fragment leaves the back press without effect; null means nothing is shown
        // and the activity just closes.
        when (val fragment = currentFragment) {
            is LoadingFragment,
            is DeviceSelectionFragment,
            is NoDeviceFoundFragment ->
                onSetupDone()
            is DeviceSetupFragment -> {
                // Without an active Setup state there is no flow to step back through, so the back
                // press does nothing.
                val activeSetupManager = (setupManager.state as? BlazeSetupManager.State.Setup)?.manager ?: return
                // Child screens not listed here ignore back. Some end the setup, some pop the
                // child stack, and others ask the manager to step back.
                when (val subFragment = fragment.currentChildFragment) {
                    is CreateRoomFragment,
                    is ConfigureAerobaseFragment,
                    is ConfigureManoloIntroFragment ->
                        setupManager.setupDone()
                    is ConfigureManoloFragment ->
                        fragment.childFragmentManager.popBackStack()
                    is ConfirmStereoSetup ->
                        fragment.childFragmentManager.popBackStack()
                    is ChannelSelectionFragment ->
                        activeSetupManager.back()
                    is EthernetDeviceNotFoundFragment ->
                        setupManager.setupDone()
                    is WifiCredentialsFragment ->
                        activeSetupManager.back()
                    is DeviceConfigurationFailFragment ->
                        setupManager.setupDone()
                }
            }
            is MigrationUnsupportedVersionFragment,
            is MigrationUnsupportedDeviceFragment,
            is MigrationConnectToNetworkFragment
            -> {
                // These migration notice screens use the default behaviour, popping the activity
                // back stack or finishing.
                super.onBackPressed()
            }
            is MigrationOnboardingFragment ->
                setupManager.migrationDone()
            is DeviceMigrationFragment -> {
                val migration = (setupManager.state as? BlazeSetupManager.State.Migration) ?: return
                // The changelog sits on the activity back stack, so back just pops it.
                if (fragment.currentChildFragment is MigrationChangelogFragment) {
                    supportFragmentManager.popBackStack()
                } else {
                    when (migration.step) {
                        // Back is ignored while the update is downloading, being pushed or
                        // installing, so those steps cannot be left halfway.
                        DOWNLOADING, PUSHING_TO_DEVICE, INSTALLING -> Unit
                        else -> setupManager.migrationDone()
                    }
                }
            }
            is PermissionFragment -> {
                finish()
                slideXOutTransition()
            }
            null -> {
                finish()
                slideXOutTransition()
            }
        }
    }

    private fun onStateChanged(state: BlazeSetupManager.State) {
        val fragmentManager = supportFragmentManager
        // Once state is saved, transactions could be lost. The state is skipped here and replayed
        // by startWith on the next onStart.
        if (fragmentManager.isStateSaved) {
            return
        }

        // Download progress states are not logged because they arrive too often.
        if (!state.isDownloadProgress()) {
            DvltLog.i(TAG, "BlazeSetupManager state changed to: $state")
        }
        when (state) {
            is BlazeSetupManager.State.Ready -> {
                // NO-OP
            }
            is BlazeSetupManager.State.Scan ->
                onScannerStateChanged(state)
            is BlazeSetupManager.State.Setup ->
                onSetupFlowStateChanged(state)
            is BlazeSetupManager.State.Migration ->
                onMigrationFlowStateChanged(state)
            is BlazeSetupManager.State.MissingPermissions ->
                onPermissionMissing()
            is BlazeSetupManager.State.Done ->
                onSetupDone()
        }
    }

    private fun onScannerStateChanged(state: BlazeSetupManager.State.Scan) {
        when (state.step) {
            SCANNING_FOR_DEVICES -> {
                val showLoadingFragment = {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, LoadingFragment.newInstance(getString(R.string.setup_LookingForProductLoader), LoadingFragment.Style.DARK))
                        .commitAllowingStateLoss()
                }

                // An existing loading screen is kept rather than replaced, so its animation is not
                // restarted.
                when (currentFragment) {
                    is LoadingFragment ->
                        Unit
                    else ->
                        showLoadingFragment()
                }
            }
            NO_DEVICES_FOUND -> {
                val showTroubleshooting = {
                    finish()

                    startActivity(TroubleshootingActivity.intentFor(this@SetupActivity))
                    slideXInTransition()
                }
                val showNoDeviceFound = {
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium)
                        .replace(R.id.container, NoDeviceFoundFragment())
                        .commitAllowingStateLoss()
                }
                // Runs either now or after the loader's progressiveStop finishes, so the
                // saved-state check is repeated at that later moment.
                val showError = {
                    when {
                        supportFragmentManager.isStateSaved ->
                            Unit
                        openedFromSettings ->
                            showNoDeviceFound()
                        else ->
                            showTroubleshooting()
                    }
                }
                // A loader is first stopped gracefully; an existing NoDeviceFoundFragment means
                // the error is already shown.
                when (val currentFragment = currentFragment) {
                    is NoDeviceFoundFragment ->
                        Unit
                    is LoadingFragment ->
                        currentFragment.progressiveStop { showError() }
                    else ->
                        showError()
                }
            }
            CHOOSE_DEVICE -> {
                val showDeviceSelection = {
                    when {
                        supportFragmentManager.isStateSaved ->
                            Unit
                        else -> {
                            // Device selection always starts from NOT_CONNECTED, whatever status
                            // was kept before.
                            setupStatus = NOT_CONNECTED
                            // The entry is named CHOOSE_DEVICE so that
                            // popBackStack(CHOOSE_DEVICE.name, 0) from later screens returns here;
                            // flag 0 keeps this entry on the stack.
                            supportFragmentManager.beginTransaction()
                                .replace(R.id.container, DeviceSelectionFragment())
                                .addToBackStack(CHOOSE_DEVICE.name)
                                .commitAllowingStateLoss()
                        }
                    }
                }

                when {
                    // With no device left to configure or migrate, the flow ends instead of
                    // showing an empty list.
                    setupManager.unconfiguredDeviceList.isEmpty() && setupManager.migrationDeviceList.isEmpty() -> // Everything has been configured
                        onSetupDone()
                    else -> when (val currentFragment = currentFragment) {
                        is DeviceSelectionFragment ->
                            Unit
                        is LoadingFragment ->
                            currentFragment.progressiveStop { showDeviceSelection() }
                        is DeviceSetupFragment ->
                            supportFragmentManager.popBackStack(CHOOSE_DEVICE.name, 0)
                        is MigrationUnsupportedDeviceFragment,
                        is MigrationUnsupportedVersionFragment,
                        is MigrationConnectToNetworkFragment ->
                            /* no-op */ Unit
                        is MigrationOnboardingFragment ->
                            supportFragmentManager.popBackStack(CHOOSE_DEVICE.name, 0)
                        is DeviceMigrationFragment ->
                            supportFragmentManager.popBackStack(CHOOSE_DEVICE.name, 0)
                        else -> {
                            showDeviceSelection()
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    private fun onSetupFlowStateChanged(state: BlazeSetupManager.State.Setup) {
        // Registers the product once the device is ready; the check keeps repeated DEVICE_READY
        // states from registering it twice.
        if (state.step == SetupManager.Step.DEVICE_READY) {
            if (!userManager.user.isRegistered(state.serial)) {
                userManager.user.registerProduct(state.serial)
            }
        }
        // The card view, when present, is shared under the device serial so it animates into the
        // setup screen; without one the replace has no shared element.
        val showDeviceSetup = { cardView: View? ->
            val transaction = supportFragmentManager.beginTransaction()
                .replace(R.id.container, DeviceSetupFragment())

            if (null != cardView) {
                transaction.addSharedElement(cardView, state.serial)
            }

            transaction
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }

        // The setup screen is added only once. The source card comes from whichever screen
        // launched it, and any other screen gives none.
        when (val currentFragment = currentFragment) {
            is DeviceSetupFragment ->
                Unit
            is DeviceSelectionFragment -> {
                val cardView = currentFragment.deviceCardRequestingSetup?.sharedTransitionView
                showDeviceSetup(cardView)
            }
            is DeviceMigrationFragment -> {
                val cardView = currentFragment.cardView
                showDeviceSetup(cardView)
            }
            else ->
                showDeviceSetup(null)
        }
    }

    /**
     * Each failure step opens its own activity sliding up and then aborts the manager. The timeout
     * step takes its serial from the manager's current device, the others from the state.
     */
    private fun onMigrationFlowStateChanged(state: BlazeSetupManager.State.Migration) = when (state.step) {
        DOWNLOAD_DISABLED -> {
            startActivity(MigrationDownloadDisabledActivity.intentFor(this))
            slideYInTransition()

            setupManager.abort()
        }
        FAILED_TO_DOWNLOAD -> {
            startActivity(MigrationDownloadFailActivity.intentFor(this))
            slideYInTransition()

            setupManager.abort()
        }
        MIGRATION_TIMEOUT -> {
            val serial = state.manager.currentDevice().serialNumber()
            startActivity(MigrationTimeoutActivity.intentFor(this, serial))
            slideYInTransition()

            setupManager.abort()
        }
        FAILED_TO_MIGRATE -> {
            val serial = state.serial
            startActivity(MigrationFailedActivity.intentFor(this, serial))
            slideYInTransition()

            setupManager.abort()
        }
        LOST_CURRENT_DEVICE -> {
            val serial = state.serial
            startActivity(MigrationProductUnreachableActivity.intentFor(this, serial))
            slideYInTransition()

            setupManager.abort()
        }
        MISSING_SPACE_ON_DISK -> {
            // Integer division truncates: 5,767,168 bytes needed gives 5,767,168 / 1,048,576 = 5
            // MB shown, and anything under 1 MB shows 0.
            val missingSpaceInMb = (state.manager.bytesRequired() / ONE_MB)
            AlertDialog.Builder(this, R.style.AlertDialog)
                .setTitle(R.string.migration_downloadingUpdate_failedModal_headline)
                .setMessage(getString(R.string.migration_downloadingUpdate_failedModal_description, missingSpaceInMb.toString()))
                .setPositiveButton(R.string.migration_downloadingUpdate_failedModal_button) { _, _ ->
                    state.manager.advance()
                }
                .setOnCancelListener {
                    state.manager.advance()
                }
                .show()
        }
        else -> {
            val showOnboarding = { cardView: DeviceMigrationCardView? ->
                val transaction = supportFragmentManager.beginTransaction()
                    .replace(R.id.container, MigrationOnboardingFragment())

                transaction
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
            // Onboarding is shown only if neither it nor the migration screen is already up;
            // coming from device selection, that screen's card is passed along.
            when (val currentFragment = currentFragment) {
                is MigrationOnboardingFragment ->
                    Unit
                is DeviceMigrationFragment ->
                    Unit
                is DeviceSelectionFragment -> {
                    val cardView = currentFragment.deviceCardRequestingMigration
                    showOnboarding(cardView)
                }
                else ->
                    showOnboarding(null)
            }

            // Runs after every non-error migration step, so the power-save warning can appear each
            // time one arrives while the mode is on.
            onPowerSaveModeChanged()
        }
    }

    private fun onSetupDone() {
        // With at least one device configured, setup leaves through goHome with a forward slide;
        // otherwise the screen just closes backward.
        if (setupManager.devicesConfigured.isNotEmpty()) {
            getTopologyManager().run { goHome(this@SetupActivity, this) }
            slideXInTransition()
        } else {
            finish()
            slideXOutTransition()
        }
    }

    private fun onPermissionMissing() {
        // The permission screen is added only when not already shown, so repeated
        // MissingPermissions states do not stack copies.
        when (currentFragment) {
            is PermissionFragment -> Unit
            else ->
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, PermissionFragment())
                    .commitAllowingStateLoss()
        }
    }

    @Suppress("MoveVariableDeclarationIntoWhen")
    private fun onPowerSaveModeChanged() {
        // The power-save warning applies only while the manager is migrating; in other states it
        // shows nothing.
        if (powerManager.isPowerSaveMode) {
            val state = setupManager.state

            if (state is BlazeSetupManager.State.Migration) {
                AlertDialog.Builder(this, R.style.AlertDialog)
                    .setTitle(R.string.migration_ecoModeModal_headline)
                    .setMessage(R.string.migration_ecoModeModal_description)
                    .setNeutralButton(R.string.migration_ecoModeModal_button) { _, _ -> }
                    .show()
            }
        }
    }

    private fun warnIfBleUnavailable() {
        // BLE availability is read once when the manager starts; if it is missing, a single
        // acknowledge-only dialog is shown.
        if (connectivityManager.bluetoothStatus.bleAvailable)
            return

        AlertDialog.Builder(this, R.style.AlertDialog)
            .setMessage(R.string.setup_permission_noBleModal_description_android)
            .setPositiveButton(R.string.setup_permission_noBleModal_button_android) { _, _ -> }
            .show()
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.SetupActivity")
        private const val TAG_DEVICE_SERIAL = "device_serial"
        private const val TAG_FROM_SETTINGS = "from_settings"
        private const val TAG_SETUP_STATUS = "setup_status"
        /**
         * 1,048,576 bytes, used to turn byte counts into whole megabytes.
         */
        private const val ONE_MB = (1024 * 1024).toLong()

        /**
         * Kept on the class, not on an instance, so it outlives this activity; a finishing
         * SetupActivity sets it back to false.
         */
        var didFinishSetup = false

        @JvmStatic
        fun intentFor(context: Context, deviceSerial: String? = null, isFromSettings: Boolean = false): Intent {
            return Intent(context, SetupActivity::class.java).apply {
                putExtra(TAG_DEVICE_SERIAL, deviceSerial)
                putExtra(TAG_FROM_SETTINGS, isFromSettings)
            }
        }
    }
}
