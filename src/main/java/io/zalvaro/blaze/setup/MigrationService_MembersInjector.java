/*
 * Injects an activity monitor and a setup manager into MigrationService for Dagger. Unlike the
 * activity injectors, both fields live on the service itself, so both go through static helpers in
 * this class. injectMembers takes one value from each provider and assigns them in that order.
 */
package io.zalvaro.blaze.setup;

import dagger.MembersInjector;

import io.zalvaro.blaze.setup.utils.BlazeSetupManager;
import io.zalvaro.blaze.utils.ActivityMonitor;

import javax.inject.Provider;

public final class MigrationService_MembersInjector implements MembersInjector<MigrationService> {
  private final Provider<ActivityMonitor> activityMonitorProvider;

  private final Provider<BlazeSetupManager> setupManagerProvider;

  public MigrationService_MembersInjector(Provider<ActivityMonitor> activityMonitorProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    this.activityMonitorProvider = activityMonitorProvider;
    this.setupManagerProvider = setupManagerProvider;
  }

  public static MembersInjector<MigrationService> create(
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    return new MigrationService_MembersInjector(activityMonitorProvider, setupManagerProvider);
  }

  @Override
  public void injectMembers(MigrationService instance) {
    injectActivityMonitor(instance, activityMonitorProvider.get());
    injectSetupManager(instance, setupManagerProvider.get());
  }

  /**
   * Public static setter that can be called with a value directly instead of a Provider; no null
   * check is made.
   */
  public static void injectActivityMonitor(MigrationService instance,
      ActivityMonitor activityMonitor) {
    instance.activityMonitor = activityMonitor;
  }

  public static void injectSetupManager(MigrationService instance,
      BlazeSetupManager setupManager) {
    instance.setupManager = setupManager;
  }
}
