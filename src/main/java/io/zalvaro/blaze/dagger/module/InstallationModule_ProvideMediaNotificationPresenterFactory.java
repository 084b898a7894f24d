/*
 * Builds a MediaNotificationPresenter from the application, an activity monitor, a SourceManager
 * and a GroupStateManager using InstallationModule.provideMediaNotificationPresenter. create()
 * fixes the module and four providers. Each get() resolves them in declaration order and passes
 * them to the static provideMediaNotificationPresenter. That method calls the module and turns a
 * null result into a NullPointerException. Nothing is cached, so every get() repeats all four
 * lookups and the module call.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.notification.MediaNotificationPresenter;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.myfavoritethings.common.utils.ActivityMonitor;

public final class InstallationModule_ProvideMediaNotificationPresenterFactory
    implements Factory<MediaNotificationPresenter> {
  private final InstallationModule module;

  private final Provider<BlazeApplication> applicationProvider;

  /**
   * This ActivityMonitor is io.zalvaro.myfavoritethings.common.utils.ActivityMonitor, not the
   * io.zalvaro.blaze.utils type used by the MediaNotificationManager factory. Changing the import
   * changes which binding is requested.
   */
  private final Provider<ActivityMonitor> activityMonitorProvider;

  /**
   * Supplies the SourceManager that is passed as the third argument to the module.
   */
  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<GroupStateManager> groupStateManagerProvider;

  private InstallationModule_ProvideMediaNotificationPresenterFactory(InstallationModule module,
      Provider<BlazeApplication> applicationProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.groupStateManagerProvider = groupStateManagerProvider;
  }

  @Override
  public MediaNotificationPresenter get() {
    // Arguments are evaluated left to right: application, activity monitor, source manager, then
    // group state manager. A provider that throws prevents the later lookups and the module call.
    return provideMediaNotificationPresenter(
        module,
        applicationProvider.get(),
        activityMonitorProvider.get(),
        sourceManagerProvider.get(),
        groupStateManagerProvider.get());
  }

  public static InstallationModule_ProvideMediaNotificationPresenterFactory create(InstallationModule module,
      Provider<BlazeApplication> applicationProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider) {
    return new InstallationModule_ProvideMediaNotificationPresenterFactory(
        module,
        applicationProvider,
        activityMonitorProvider,
        sourceManagerProvider,
        groupStateManagerProvider);
  }

  /**
   * Parameter types follow this file's imports, so the ActivityMonitor here must be the same type
   * the module method declares, or the call will not compile.
   */
  public static MediaNotificationPresenter provideMediaNotificationPresenter(InstallationModule module,
      BlazeApplication application,
      ActivityMonitor activityMonitor,
      SourceManager sourceManager,
      GroupStateManager groupStateManager) {
    return Preconditions.checkNotNullFromProvides(
        module.provideMediaNotificationPresenter(
            application,
            activityMonitor,
            sourceManager,
            groupStateManager));
  }
}
