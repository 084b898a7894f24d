/*
 * Supplies a MigrationService with an ActivityMonitor and a BlazeSetupManager. Providers passed to
 * create are held unchanged, and each injectMembers call asks both once and writes the values
 * straight into the service's fields.
 */
package io.zalvaro.blaze.setup.dos;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager;
import io.zalvaro.blaze.utils.ActivityMonitor;

public final class MigrationService_MembersInjector implements MembersInjector<MigrationService> {
  private final Provider<ActivityMonitor> activityMonitorProvider;

  private final Provider<BlazeSetupManager> setupManagerProvider;

  private MigrationService_MembersInjector(Provider<ActivityMonitor> activityMonitorProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    this.activityMonitorProvider = activityMonitorProvider;
    this.setupManagerProvider = setupManagerProvider;
  }

  @Override
  public void injectMembers(MigrationService instance) {
    // No inherited setters are called here, so only these two fields of the service change; the
    // monitor is requested before the setup manager.
    injectActivityMonitor(instance, activityMonitorProvider.get());
    injectSetupManager(instance, setupManagerProvider.get());
  }

  public static MembersInjector<MigrationService> create(
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    return new MigrationService_MembersInjector(activityMonitorProvider, setupManagerProvider);
  }

  /**
   * Static so the field can be set without an injector instance; the value is stored as passed,
   * with no null check.
   */
  public static void injectActivityMonitor(MigrationService instance,
      ActivityMonitor activityMonitor) {
    instance.activityMonitor = activityMonitor;
  }

  public static void injectSetupManager(MigrationService instance, BlazeSetupManager setupManager) {
    instance.setupManager = setupManager;
  }
}
