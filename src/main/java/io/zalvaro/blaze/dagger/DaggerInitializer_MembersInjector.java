/*
 * Injects a DaggerInitializer by resolving nineteen providers and passing every resulting object
 * to the instance's initializeDependencies method in a single call. create and the constructor
 * only store the providers; nothing is resolved until injectMembers runs. injectMembers calls each
 * provider's get and then delegates to the static injectInitializeDependencies, which forwards the
 * values unchanged. Because every hop passes values by position, the parameter order of each
 * argument list must stay aligned with initializeDependencies.
 */
package io.zalvaro.blaze.dagger;

import dagger.MembersInjector;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.announcement.AnnouncementManager;
import io.zalvaro.blaze.battery.BatteryChargeWatcher;
import io.zalvaro.blaze.crm.UserManager;
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionManager;
import io.zalvaro.blaze.installation.AudioSettingsManager;
import io.zalvaro.blaze.installation.CantTouchThisManager;
import io.zalvaro.blaze.installation.IMASlave4UManager;
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager;
import io.zalvaro.blaze.installation.RoonMetadataManager;
import io.zalvaro.blaze.notification.MediaNotificationManager;
import io.zalvaro.blaze.settings.update.UpdateChecker;
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager;
import io.zalvaro.blaze.utils.ActivityMonitor;
import io.zalvaro.blaze.utils.BlazePowerManager;
import io.zalvaro.blaze.utils.config.RemoteConfigManager;
import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.lightmyfire.common.network.discovery.bonjour.BonjourBrowser;

import javax.inject.Provider;

/**
 * Holds one provider per dependency of initializeDependencies. The fields are final and are set
 * only by the constructor, so one injector always uses the same providers.
 */
public final class DaggerInitializer_MembersInjector implements MembersInjector<DaggerInitializer> {
  /**
   * Provider for the ActivityMonitor imported from the blaze utils package. Its value reaches
   * initializeDependencies as the activityMonitor argument, while the other monitor type arrives
   * as myFavoriteThingsActivityMonitor.
   */
  private final Provider<ActivityMonitor> activityMonitorOldProvider;

  /**
   * This is a second ActivityMonitor type from another package, distinct from the imported
   * io.zalvaro.blaze.utils one. Both are injected side by side, which is why this one is written
   * fully qualified.
   */
  private final Provider<io.zalvaro.myfavoritethings.common.utils.ActivityMonitor> activityMonitorProvider;

  private final Provider<BlazePowerManager> powerManagerProvider;

  /**
   * This ConnectivityManager is the imported blaze utils network class, not the Android system
   * service with the same simple name.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<BlazeSetupManager> setupManagerProvider;

  private final Provider<IMASlave4UManager> imaSlave4UManagerProvider;

  private final Provider<LiveIsLifeConfigManager> liveIsLifeConfigManagerProvider;

  private final Provider<RoonMetadataManager> roonMetadataManagerProvider;

  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<RoomCorrectionManager> roomCorrectionManagerProvider;

  private final Provider<CantTouchThisManager> cantTouchThisManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MediaNotificationManager> mediaNotificationManagerProvider;

  private final Provider<AnnouncementManager> announcementManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<UpdateChecker> updateCheckerProvider;

  private final Provider<BatteryChargeWatcher> batteryChargeWatcherProvider;

  /**
   * The application object is also supplied through a provider, so it is resolved at injection
   * time like every other dependency.
   */
  private final Provider<BlazeApplication> applicationProvider;

  private final Provider<BonjourBrowser> bonjourBrowserProvider;

  /**
   * Stores the providers without calling get on any of them, so building the injector creates no
   * dependencies.
   */
  public DaggerInitializer_MembersInjector(
      Provider<ActivityMonitor> activityMonitorOldProvider,
      Provider<io.zalvaro.myfavoritethings.common.utils.ActivityMonitor> activityMonitorProvider,
      Provider<BlazePowerManager> powerManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider,
      Provider<IMASlave4UManager> imaSlave4UManagerProvider,
      Provider<LiveIsLifeConfigManager> liveIsLifeConfigManagerProvider,
      Provider<RoonMetadataManager> roonMetadataManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<RoomCorrectionManager> roomCorrectionManagerProvider,
      Provider<CantTouchThisManager> cantTouchThisManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MediaNotificationManager> mediaNotificationManagerProvider,
      Provider<AnnouncementManager> announcementManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<UpdateChecker> updateCheckerProvider,
      Provider<BatteryChargeWatcher> batteryChargeWatcherProvider,
      Provider<BlazeApplication> applicationProvider,
      Provider<BonjourBrowser> bonjourBrowserProvider) {
    this.activityMonitorOldProvider = activityMonitorOldProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.setupManagerProvider = setupManagerProvider;
    this.imaSlave4UManagerProvider = imaSlave4UManagerProvider;
    this.liveIsLifeConfigManagerProvider = liveIsLifeConfigManagerProvider;
    this.roonMetadataManagerProvider = roonMetadataManagerProvider;
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.roomCorrectionManagerProvider = roomCorrectionManagerProvider;
    this.cantTouchThisManagerProvider = cantTouchThisManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.mediaNotificationManagerProvider = mediaNotificationManagerProvider;
    this.announcementManagerProvider = announcementManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.updateCheckerProvider = updateCheckerProvider;
    this.batteryChargeWatcherProvider = batteryChargeWatcherProvider;
    this.applicationProvider = applicationProvider;
    this.bonjourBrowserProvider = bonjourBrowserProvider;
  }

  /**
   * Static factory that returns the injector typed as MembersInjector<DaggerInitializer>. It
   * forwards its nineteen arguments to the constructor in the same order.
   */
  public static MembersInjector<DaggerInitializer> create(
      Provider<ActivityMonitor> activityMonitorOldProvider,
      Provider<io.zalvaro.myfavoritethings.common.utils.ActivityMonitor> activityMonitorProvider,
      Provider<BlazePowerManager> powerManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider,
      Provider<IMASlave4UManager> imaSlave4UManagerProvider,
      Provider<LiveIsLifeConfigManager> liveIsLifeConfigManagerProvider,
      Provider<RoonMetadataManager> roonMetadataManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<RoomCorrectionManager> roomCorrectionManagerProvider,
      Provider<CantTouchThisManager> cantTouchThisManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MediaNotificationManager> mediaNotificationManagerProvider,
      Provider<AnnouncementManager> announcementManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<UpdateChecker> updateCheckerProvider,
      Provider<BatteryChargeWatcher> batteryChargeWatcherProvider,
      Provider<BlazeApplication> applicationProvider,
      Provider<BonjourBrowser> bonjourBrowserProvider) {
    return new DaggerInitializer_MembersInjector(
        activityMonitorOldProvider,
        activityMonitorProvider,
        powerManagerProvider,
        connectivityManagerProvider,
        setupManagerProvider,
        imaSlave4UManagerProvider,
        liveIsLifeConfigManagerProvider,
        roonMetadataManagerProvider,
        audioSettingsManagerProvider,
        roomCorrectionManagerProvider,
        cantTouchThisManagerProvider,
        userManagerProvider,
        mediaNotificationManagerProvider,
        announcementManagerProvider,
        remoteConfigManagerProvider,
        updateCheckerProvider,
        batteryChargeWatcherProvider,
        applicationProvider,
        bonjourBrowserProvider);
  }

  /**
   * Every call to injectMembers asks each provider for a value again, so whether the instance
   * receives shared or new objects depends on how each provider is scoped. All the get calls run
   * before initializeDependencies. If any provider throws, initializeDependencies is never called
   * and the instance stays uninjected.
   */
  @Override
  public void injectMembers(DaggerInitializer instance) {
    // Java evaluates the arguments left to right, so the providers are resolved in the order
    // listed, starting with the utils ActivityMonitor and ending with the BonjourBrowser.
    injectInitializeDependencies(
        instance,
        activityMonitorOldProvider.get(),
        activityMonitorProvider.get(),
        powerManagerProvider.get(),
        connectivityManagerProvider.get(),
        setupManagerProvider.get(),
        imaSlave4UManagerProvider.get(),
        liveIsLifeConfigManagerProvider.get(),
        roonMetadataManagerProvider.get(),
        audioSettingsManagerProvider.get(),
        roomCorrectionManagerProvider.get(),
        cantTouchThisManagerProvider.get(),
        userManagerProvider.get(),
        mediaNotificationManagerProvider.get(),
        announcementManagerProvider.get(),
        remoteConfigManagerProvider.get(),
        updateCheckerProvider.get(),
        batteryChargeWatcherProvider.get(),
        applicationProvider.get(),
        bonjourBrowserProvider.get());
  }

  /**
   * Public and static, so a caller that already holds the resolved objects can inject an instance
   * without a provider-backed injector. It does no checks of its own; whatever values are passed,
   * including null, reach initializeDependencies unchanged.
   */
  public static void injectInitializeDependencies(DaggerInitializer instance,
      ActivityMonitor activityMonitor,
      io.zalvaro.myfavoritethings.common.utils.ActivityMonitor myFavoriteThingsActivityMonitor,
      BlazePowerManager powerManager, ConnectivityManager connectivityManager,
      BlazeSetupManager setupManager, IMASlave4UManager imaSlave4UManager,
      LiveIsLifeConfigManager liveIsLifeConfigManager, RoonMetadataManager roonMetadataManager,
      AudioSettingsManager audioSettingsManager, RoomCorrectionManager roomCorrectionManager,
      CantTouchThisManager cantTouchThisManager, UserManager userManager,
      MediaNotificationManager mediaNotificationManager, AnnouncementManager announcementManager,
      RemoteConfigManager remoteConfigManager, UpdateChecker updateChecker,
      BatteryChargeWatcher batteryChargeWatcher, BlazeApplication application,
      BonjourBrowser bonjourBrowser) {
    // Hands all nineteen values to the instance in one method call, rather than through separate
    // field or setter injections.
    instance.initializeDependencies(
        activityMonitor,
        myFavoriteThingsActivityMonitor,
        powerManager,
        connectivityManager,
        setupManager,
        imaSlave4UManager,
        liveIsLifeConfigManager,
        roonMetadataManager,
        audioSettingsManager,
        roomCorrectionManager,
        cantTouchThisManager,
        userManager,
        mediaNotificationManager,
        announcementManager,
        remoteConfigManager,
        updateChecker,
        batteryChargeWatcher,
        application,
        bonjourBrowser);
  }
}
