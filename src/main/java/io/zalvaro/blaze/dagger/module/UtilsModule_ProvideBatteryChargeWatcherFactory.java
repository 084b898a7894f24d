/*
 * Produces a BatteryChargeWatcher from a HardwareManager and an ActivityMonitor, both drawn from
 * Providers at get() time and passed with the stored UtilsModule to provideBatteryChargeWatcher.
 * The constructor is private, so create is the only outside route to a factory.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.battery.BatteryChargeWatcher;
import io.zalvaro.lightmyfire.core.hardware.HardwareManager;
import io.zalvaro.myfavoritethings.common.utils.ActivityMonitor;

public final class UtilsModule_ProvideBatteryChargeWatcherFactory implements Factory<BatteryChargeWatcher> {
  private final UtilsModule module;

  private final Provider<HardwareManager> hardwareManagerProvider;

  /**
   * This is io.zalvaro.myfavoritethings.common.utils.ActivityMonitor, the same type the
   * UpdateChecker factory takes, not the io.zalvaro.blaze.utils one used for AnnouncementManager.
   */
  private final Provider<ActivityMonitor> activityMonitorProvider;

  private UtilsModule_ProvideBatteryChargeWatcherFactory(UtilsModule module,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    this.module = module;
    this.hardwareManagerProvider = hardwareManagerProvider;
    this.activityMonitorProvider = activityMonitorProvider;
  }

  @Override
  public BatteryChargeWatcher get() {
    // The HardwareManager is fetched before the ActivityMonitor, and nothing is cached, so each
    // call yields whatever the module returns for freshly fetched arguments.
    return provideBatteryChargeWatcher(module, hardwareManagerProvider.get(), activityMonitorProvider.get());
  }

  public static UtilsModule_ProvideBatteryChargeWatcherFactory create(UtilsModule module,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    return new UtilsModule_ProvideBatteryChargeWatcherFactory(module, hardwareManagerProvider, activityMonitorProvider);
  }

  public static BatteryChargeWatcher provideBatteryChargeWatcher(UtilsModule instance,
      HardwareManager hardwareManager, ActivityMonitor activityMonitor) {
    // A null watcher from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBatteryChargeWatcher(hardwareManager, activityMonitor));
  }
}
