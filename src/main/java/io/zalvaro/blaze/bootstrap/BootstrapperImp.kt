package io.zalvaro.blaze.bootstrap

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import io.zalvaro.blaze.StartActivity
import io.zalvaro.blaze.crm.UserManager
import io.zalvaro.blaze.keystore.KeystoreManager
import io.zalvaro.blaze.setup.dos.MigrationDownloadDisabledActivity
import io.zalvaro.blaze.setup.dos.MigrationDownloadFailActivity
import io.zalvaro.blaze.setup.dos.MigrationFailedActivity
import io.zalvaro.blaze.setup.dos.MigrationProductUnreachableActivity
import io.zalvaro.blaze.setup.dos.SetupActivity
import io.zalvaro.blaze.setup.dos.WifiInstructionsActivity
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupActivity
import io.zalvaro.blaze.utils.ActivityMonitor
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.blaze.utils.transition.crossFadeTransition
import io.zalvaro.lightmyfire.core.topology.TopologyEvent
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.user.UserAccountManager
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit

class BootstrapperImp(
    private val activityMonitor: ActivityMonitor,
    private val sharedPreferences: KeystoreManager,
    private val connectivityManager: ConnectivityManager,
    private val topologyManager: TopologyManager,
    private val metaUserManager: UserManager,
    private val userAccountManager: UserAccountManager,
    private val requireUserAccount: Boolean
) : Bootstrapper {

    private var connectivityObserver: Disposable? = null

    override var acceptedTOS: Boolean
        get() {
            // Defaults to false, so a fresh or cleared store goes to onboarding. Changing the key
            // name would send existing users through onboarding again.
            return sharedPreferences.getBoolean(TAG_FIRST_LAUNCH, false)
        }
        set(value) = sharedPreferences.saveBoolean(TAG_FIRST_LAUNCH, value)

    /**
     * With requireUserAccount, only a LoggedOut account state triggers registration. Otherwise
     * metaUserManager alone decides.
     */
    private val showRegistration: Boolean
        get() = if (!requireUserAccount) {
            metaUserManager.user.shouldPresentRegistrationFlow()
        } else {
            (userAccountManager.state.value is UserAccountManager.State.LoggedOut)
        }

    init {
        // startWith gives distinctUntilChanged a baseline and skip(1) drops that baseline, so only
        // a real change of connected re-bootstraps. A change of enabled alone is ignored.
        connectivityObserver = connectivityManager.observeWifiState
            .startWith(connectivityManager.wifiStatus)
            // As we can get several notifications, even when the network is stable,
            // we add a debounce to the bootstrap manager, so it decides the best state only when
            // the cellular/wifi state stabilizes.
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged { status -> status.connected }
            .skip(1)
            .subscribe { status ->
                DvltLog.i(TAG, "Connectivity change detected $status. Scheduling bootstrap.")

                // When this wifi update occurs, we will immediately check if we are still on the
                // foreground activity. If so, then we will just bootstrap again to determine
                // if we should redirect the user anywhere.
                // If not, then we will just discard this bootstrap attempt as the expectation
                // is that the app will start at some point and bootstrap itself at this point.
                activityMonitor.dropScheduledForegroundTasks(TAG.tag)
                activityMonitor.scheduleForegroundTask(TAG.tag) { foregroundActivity ->
                    // We are doing this check on the connectivity again because we take the
                    // risk of receiving a connectivity change while the UMS is still splash-ting.
                    // So we need to take this opportunity to redirect the user if there is no
                    // missing connectivity.
                    handleConnectivityChange(foregroundActivity)
                }
            }
    }

    /**
     * Checks run in a fixed order and the first match returns: TOS, then registration, then WiFi,
     * then topology. For example, a user without TOS and without WiFi lands on onboarding, not on
     * the WiFi prompt.
     */
    override fun bootstrap(foregroundActivity: AppCompatActivity) {
        DvltLog.i(TAG, "Bootstrap requested on $foregroundActivity.")

        if (!acceptedTOS) {
            DvltLog.i(TAG, "TOS have not been accepted. Redirecting to onboarding.")
            foregroundActivity.goOnboarding()
            foregroundActivity.crossFadeTransition()
            return
        }

        if (showRegistration) {
            DvltLog.i(TAG, "Registration flow required.")
            foregroundActivity.goRegistration()
            foregroundActivity.crossFadeTransition()
            return
        }

        // Here we can assume that we have onboarded at some point.
        // Now we will check if we do have WiFi connectivity.
        with(connectivityManager.wifiStatus) {
            // Both flags are required, so WiFi switched on but not joined to a network still leads
            // to the prompt.
            if (!(enabled && connected)) {
                DvltLog.i(TAG, "Connectivity is missing. Redirecting to WiFi prompt.")

                // We do not have a valid connectivity. So we redirect to the
                // MissingWiFiConnectivityActivity and register to the connectivity changes to
                // re-trigger the bootstrap once the WiFi is plugged.
                foregroundActivity.goMissingConnectivity()
                foregroundActivity.crossFadeTransition()
                return
            }
        }

        // A populated topology routes at once, without the wait below.
        if (topologyManager.configuredGroups.isNotEmpty()) {
            DvltLog.i(TAG, "Topology is already populated. Redirecting back to home")
            foregroundActivity.goSelector()
            foregroundActivity.crossFadeTransition()
            return
        }

        // Then wait for the UPnP UMS to be up.
        topologyManager.observe
            .debounce(500, TimeUnit.MILLISECONDS)
            .takeUntil(Predicate<TopologyEvent> { topologyManager.configuredGroups.isNotEmpty() })
            .ignoreElements()
            .timeout(2000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Reached once an event, after 500 ms of quiet, finds configured groups. The
                    // whole wait must finish within 2000 ms of subscribing.
                    DvltLog.i(TAG, "Topology is populated, redirecting to selector.")
                    foregroundActivity.goSelector()
                    foregroundActivity.crossFadeTransition()
                },
                {
                    // Runs on the 2000 ms timeout or on any upstream error. The user still lands
                    // on the selector, just with no groups yet.
                    DvltLog.i(TAG, "Topology is empty, redirecting to selector.")
                    foregroundActivity.goSelector()
                    foregroundActivity.crossFadeTransition()
                }
            )
    }

    /**
     * Activities listed here stay where they are on a connectivity change. Any other activity is
     * routed again through bootstrap.
     */
    private fun isBootstrapAllowedOnConnectivityChange(foregroundActivity: Activity): Boolean =
        when {
            (foregroundActivity is StartActivity)
                || (foregroundActivity is OnboardingActivity)
                || (foregroundActivity is MissingWiFiConnectivityActivity)
                || (foregroundActivity is SetupActivity)
                || (foregroundActivity is IPCSetupActivity)
                || (foregroundActivity is WifiInstructionsActivity)
                || (foregroundActivity is MigrationFailedActivity)
                || (foregroundActivity is MigrationDownloadDisabledActivity)
                || (foregroundActivity is MigrationDownloadFailActivity)
                || (foregroundActivity is MigrationProductUnreachableActivity) -> false
            else -> true
        }

    private fun handleConnectivityChange(foregroundActivity: Activity) {
        if (!isBootstrapAllowedOnConnectivityChange(foregroundActivity)) {
            DvltLog.i(TAG, "Ignoring connectivity change for $foregroundActivity")
            return
        }

        // bootstrap requires an AppCompatActivity. Any other activity is only logged and left in
        // place.
        if (foregroundActivity is AppCompatActivity) {
            bootstrap(foregroundActivity)
        } else {
            DvltLog.w(TAG, "$foregroundActivity is not an AppCompatActivity")
        }
    }

    companion object {
        private const val TAG_FIRST_LAUNCH = "Io.Dvlt.Blaze.Bootstrap.BootstrapManager.FirstBoot"

        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Bootstrap.BootstrapperImp")
    }
}
