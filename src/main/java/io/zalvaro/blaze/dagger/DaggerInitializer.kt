/*
 * Receives the app's long-lived managers through constructor injection and starts a set of them in
 * one call. initializeDependencies runs each start method synchronously, in a fixed order, on the
 * caller's thread, so a manager that relies on another being started must come after it in that
 * list. Both the older and the newer ActivityMonitor are started, the older one first.
 */
package io.zalvaro.blaze.dagger

import io.zalvaro.blaze.announcement.AnnouncementManager
import io.zalvaro.blaze.battery.BatteryChargeWatcher
import io.zalvaro.blaze.common.discovery.DiscoveryKeepAlive
import io.zalvaro.blaze.crm.UserManager
import io.zalvaro.blaze.notification.MediaNotificationManager
import io.zalvaro.blaze.settings.update.UpdateChecker
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.blaze.utils.ActivityMonitor
import io.zalvaro.blaze.utils.BlazePowerManager
import io.zalvaro.blaze.utils.config.RemoteConfigManager
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.collector.BugReport
import io.zalvaro.lightmyfire.core.history.TopologyHistoryManager
import io.zalvaro.lightmyfire.core.installation.InstallationManager
import io.zalvaro.lightmyfire.core.user.UserAccountManager
import javax.inject.Inject

class DaggerInitializer @Inject constructor(
    private val activityMonitorOld: ActivityMonitor,
    private val activityMonitor: io.zalvaro.myfavoritethings.common.utils.ActivityMonitor,
    private val powerManager: BlazePowerManager,
    private val connectivityManager: ConnectivityManager,
    private val setupManager: BlazeSetupManager,
    private val userManager: UserManager,
    private val mediaNotificationManager: MediaNotificationManager,
    private val announcementManager: AnnouncementManager,
    private val remoteConfigManager: RemoteConfigManager,
    private val updateChecker: UpdateChecker,
    private val batteryChargeWatcher: BatteryChargeWatcher,
    private val installationManager: InstallationManager,
    private val collectorBugReport: BugReport,
    private val userAccountManager: UserAccountManager,
    private val discoveryKeepAlive: DiscoveryKeepAlive,
    private val topologyHistoryManager: TopologyHistoryManager,
) {

    /**
     * Makes eleven start calls in sequence. An exception from one stops the rest, because nothing
     * here catches it, and calling this method twice repeats every call.
     */
    fun initializeDependencies() {
        activityMonitorOld.initialize()
        activityMonitor.initialize()
        // The power manager is the only one started through startMonitoring instead of initialize.
        powerManager.startMonitoring()
        connectivityManager.initialize()
        setupManager.initialize()
        userManager.initialize()
        mediaNotificationManager.initialize()
        announcementManager.initialize()
        remoteConfigManager.initialize()
        updateChecker.initialize()
        batteryChargeWatcher.initialize()
    }
}
