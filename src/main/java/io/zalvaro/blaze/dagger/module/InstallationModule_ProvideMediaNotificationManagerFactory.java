/*
 * Each get() pulls the application, activity monitor and group state manager from their providers
 * in that order and forwards them to the static provideMediaNotificationManager. That method calls
 * InstallationModule.provideMediaNotificationManager and throws NullPointerException if the module
 * returns null. create() fixes the module and providers. No instance is cached between calls.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.notification.MediaNotificationManager;
import io.zalvaro.blaze.utils.ActivityMonitor;

/**
 * Supplies a MediaNotificationManager built from the application,
 * io.zalvaro.blaze.utils.ActivityMonitor and a GroupStateManager. Each is resolved from its own
 * provider.
 */
public final class InstallationModule_ProvideMediaNotificationManagerFactory
    implements Factory<MediaNotificationManager> {
  private final InstallationModule module;

  private final Provider<BlazeApplication> applicationProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  private final Provider<GroupStateManager> groupStateManagerProvider;

  private InstallationModule_ProvideMediaNotificationManagerFactory(InstallationModule module,
      Provider<BlazeApplication> applicationProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<GroupStateManager> groupStateManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.groupStateManagerProvider = groupStateManagerProvider;
  }

  @Override
  public MediaNotificationManager get() {
    // Java evaluates these arguments left to right, so a failing provider stops the later ones
    // from running and the module is never reached.
    return provideMediaNotificationManager(
        module,
        applicationProvider.get(),
        activityMonitorProvider.get(),
        groupStateManagerProvider.get());
  }

  public static InstallationModule_ProvideMediaNotificationManagerFactory create(InstallationModule module,
      Provider<BlazeApplication> applicationProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<GroupStateManager> groupStateManagerProvider) {
    return new InstallationModule_ProvideMediaNotificationManagerFactory(
        module,
        applicationProvider,
        activityMonitorProvider,
        groupStateManagerProvider);
  }

  /**
   * Public and static so a caller holding resolved values can skip the providers. The parameter
   * order must match the module method.
   */
  public static MediaNotificationManager provideMediaNotificationManager(InstallationModule module,
      BlazeApplication application,
      ActivityMonitor activityMonitor,
      GroupStateManager groupStateManager) {
    return Preconditions.checkNotNullFromProvides(
        module.provideMediaNotificationManager(
            application,
            activityMonitor,
            groupStateManager));
  }
}
