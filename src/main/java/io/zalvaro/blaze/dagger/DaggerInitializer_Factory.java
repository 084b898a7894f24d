/*
 * Builds a DaggerInitializer from sixteen dependencies. create only stores the sixteen providers;
 * each get then asks every provider for a value and passes them all to newInstance, which forwards
 * them unchanged to the DaggerInitializer constructor. The parameters appear in one order in the
 * constructor, create, get and newInstance, matching that constructor call. Among the inputs, the
 * io.zalvaro.blaze.utils ActivityMonitor, BlazePowerManager and the io.zalvaro.blaze.utils.network
 * ConnectivityManager are the types returned by the AndroidUtilsModule factories for the activity
 * monitor, power management and connectivity manager.
 */
package io.zalvaro.blaze.dagger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.blaze.announcement.AnnouncementManager;
import io.zalvaro.blaze.battery.BatteryChargeWatcher;
import io.zalvaro.blaze.common.discovery.DiscoveryKeepAlive;
import io.zalvaro.blaze.crm.UserManager;
import io.zalvaro.blaze.notification.MediaNotificationManager;
import io.zalvaro.blaze.settings.update.UpdateChecker;
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager;
import io.zalvaro.blaze.utils.ActivityMonitor;
import io.zalvaro.blaze.utils.BlazePowerManager;
import io.zalvaro.blaze.utils.config.RemoteConfigManager;
import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.collector.BugReport;
import io.zalvaro.lightmyfire.core.history.TopologyHistoryManager;
import io.zalvaro.lightmyfire.core.installation.InstallationManager;
import io.zalvaro.lightmyfire.core.user.UserAccountManager;

public final class DaggerInitializer_Factory implements Factory<DaggerInitializer> {
  /**
   * This is io.zalvaro.blaze.utils.ActivityMonitor. The next field is the myfavoritethings type of
   * the same simple name. The two are distinct types, so swapping them fails to compile.
   */
  private final Provider<ActivityMonitor> activityMonitorOldProvider;

  /**
   * Written with its full name because the simple name ActivityMonitor is already taken by the
   * io.zalvaro.blaze.utils import, and Java allows only one single-type import per simple name.
   */
  private final Provider<io.zalvaro.myfavoritethings.common.utils.ActivityMonitor> activityMonitorProvider;

  private final Provider<BlazePowerManager> powerManagerProvider;

  /**
   * Resolves to io.zalvaro.blaze.utils.network.ConnectivityManager through the imports, not the
   * Android platform class of that name.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<BlazeSetupManager> setupManagerProvider;

  /**
   * UserManager from io.zalvaro.blaze.crm, a different type from the UserAccountManager field
   * below, which comes from io.zalvaro.lightmyfire.core.user.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<MediaNotificationManager> mediaNotificationManagerProvider;

  private final Provider<AnnouncementManager> announcementManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<UpdateChecker> updateCheckerProvider;

  private final Provider<BatteryChargeWatcher> batteryChargeWatcherProvider;

  /**
   * InstallationManager, UserAccountManager and TopologyHistoryManager are the
   * io.zalvaro.lightmyfire.core types among the inputs; BugReport comes from io.zalvaro.collector.
   */
  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<BugReport> collectorBugReportProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<DiscoveryKeepAlive> discoveryKeepAliveProvider;

  private final Provider<TopologyHistoryManager> topologyHistoryManagerProvider;

  /**
   * Private so instances come only from create, which takes the same sixteen providers in the same
   * order.
   */
  private DaggerInitializer_Factory(
      Provider<ActivityMonitor> activityMonitorOldProvider,
      Provider<io.zalvaro.myfavoritethings.common.utils.ActivityMonitor> activityMonitorProvider,
      Provider<BlazePowerManager> powerManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MediaNotificationManager> mediaNotificationManagerProvider,
      Provider<AnnouncementManager> announcementManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<UpdateChecker> updateCheckerProvider,
      Provider<BatteryChargeWatcher> batteryChargeWatcherProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<BugReport> collectorBugReportProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<DiscoveryKeepAlive> discoveryKeepAliveProvider,
      Provider<TopologyHistoryManager> topologyHistoryManagerProvider) {
    // Providers are stored, not called: no dependency is built while the factory is being wired,
    // only once get runs.
    this.activityMonitorOldProvider = activityMonitorOldProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.setupManagerProvider = setupManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.mediaNotificationManagerProvider = mediaNotificationManagerProvider;
    this.announcementManagerProvider = announcementManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.updateCheckerProvider = updateCheckerProvider;
    this.batteryChargeWatcherProvider = batteryChargeWatcherProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.collectorBugReportProvider = collectorBugReportProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.discoveryKeepAliveProvider = discoveryKeepAliveProvider;
    this.topologyHistoryManagerProvider = topologyHistoryManagerProvider;
  }

  @Override
  public DaggerInitializer get() {
    // Providers are called left to right in field order; if one throws, the later ones are not
    // asked and no initializer is returned. Every call builds a new DaggerInitializer, while
    // whether its dependencies are fresh depends on how each provider is scoped.
    return newInstance(activityMonitorOldProvider.get(), activityMonitorProvider.get(), powerManagerProvider.get(), connectivityManagerProvider.get(), setupManagerProvider.get(), userManagerProvider.get(), mediaNotificationManagerProvider.get(), announcementManagerProvider.get(), remoteConfigManagerProvider.get(), updateCheckerProvider.get(), batteryChargeWatcherProvider.get(), installationManagerProvider.get(), collectorBugReportProvider.get(), userAccountManagerProvider.get(), discoveryKeepAliveProvider.get(), topologyHistoryManagerProvider.get());
  }

  /**
   * Only forwards to the private constructor; it calls none of the providers.
   */
  public static DaggerInitializer_Factory create(
      Provider<ActivityMonitor> activityMonitorOldProvider,
      Provider<io.zalvaro.myfavoritethings.common.utils.ActivityMonitor> activityMonitorProvider,
      Provider<BlazePowerManager> powerManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MediaNotificationManager> mediaNotificationManagerProvider,
      Provider<AnnouncementManager> announcementManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<UpdateChecker> updateCheckerProvider,
      Provider<BatteryChargeWatcher> batteryChargeWatcherProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<BugReport> collectorBugReportProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<DiscoveryKeepAlive> discoveryKeepAliveProvider,
      Provider<TopologyHistoryManager> topologyHistoryManagerProvider) {
    return new DaggerInitializer_Factory(activityMonitorOldProvider, activityMonitorProvider, powerManagerProvider, connectivityManagerProvider, setupManagerProvider, userManagerProvider, mediaNotificationManagerProvider, announcementManagerProvider, remoteConfigManagerProvider, updateCheckerProvider, batteryChargeWatcherProvider, installationManagerProvider, collectorBugReportProvider, userAccountManagerProvider, discoveryKeepAliveProvider, topologyHistoryManagerProvider);
  }

  /**
   * Skips the providers entirely: given the sixteen objects, it calls the DaggerInitializer
   * constructor with them in the same order. No null check is made here, unlike the module
   * factories that wrap their results in Preconditions.checkNotNullFromProvides.
   */
  public static DaggerInitializer newInstance(ActivityMonitor activityMonitorOld,
      io.zalvaro.myfavoritethings.common.utils.ActivityMonitor activityMonitor,
      BlazePowerManager powerManager, ConnectivityManager connectivityManager,
      BlazeSetupManager setupManager, UserManager userManager,
      MediaNotificationManager mediaNotificationManager, AnnouncementManager announcementManager,
      RemoteConfigManager remoteConfigManager, UpdateChecker updateChecker,
      BatteryChargeWatcher batteryChargeWatcher, InstallationManager installationManager,
      BugReport collectorBugReport, UserAccountManager userAccountManager,
      DiscoveryKeepAlive discoveryKeepAlive, TopologyHistoryManager topologyHistoryManager) {
    // Hands over the arguments as given; any work with them happens in DaggerInitializer, not
    // here.
    return new DaggerInitializer(activityMonitorOld, activityMonitor, powerManager, connectivityManager, setupManager, userManager, mediaNotificationManager, announcementManager, remoteConfigManager, updateChecker, batteryChargeWatcher, installationManager, collectorBugReport, userAccountManager, discoveryKeepAlive, topologyHistoryManager);
  }
}
