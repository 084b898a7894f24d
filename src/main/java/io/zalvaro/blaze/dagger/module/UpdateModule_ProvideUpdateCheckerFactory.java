/*
 * Builds an UpdateChecker from two inputs, an UpdateManager and an ActivityMonitor, each taken
 * from its own Provider when get() runs and handed with the stored UpdateModule to
 * provideUpdateChecker. create is the only outside way to build the factory.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.settings.update.UpdateChecker;
import io.zalvaro.lightmyfire.core.update.UpdateManager;
import io.zalvaro.myfavoritethings.common.utils.ActivityMonitor;

/**
 * Supplies UpdateChecker. Its ActivityMonitor is the io.dvlt.myfavoritethings type, not the
 * io.zalvaro.blaze.utils one used by the announcement factory.
 */
public final class UpdateModule_ProvideUpdateCheckerFactory implements Factory<UpdateChecker> {
  private final UpdateModule module;

  private final Provider<UpdateManager> updateManagerProvider;

  /**
   * Typed, per the import, to io.zalvaro.myfavoritethings.common.utils.ActivityMonitor; a Provider
   * of the io.zalvaro.blaze.utils type would not be accepted by create.
   */
  private final Provider<ActivityMonitor> activityMonitorProvider;

  private UpdateModule_ProvideUpdateCheckerFactory(UpdateModule module,
      Provider<UpdateManager> updateManagerProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    this.module = module;
    this.updateManagerProvider = updateManagerProvider;
    this.activityMonitorProvider = activityMonitorProvider;
  }

  @Override
  public UpdateChecker get() {
    // Arguments are evaluated left to right, so the UpdateManager is fetched before the
    // ActivityMonitor, and a failure in the first stops the second from being requested.
    return provideUpdateChecker(module, updateManagerProvider.get(), activityMonitorProvider.get());
  }

  public static UpdateModule_ProvideUpdateCheckerFactory create(UpdateModule module,
      Provider<UpdateManager> updateManagerProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    return new UpdateModule_ProvideUpdateCheckerFactory(module, updateManagerProvider, activityMonitorProvider);
  }

  public static UpdateChecker provideUpdateChecker(UpdateModule instance,
      UpdateManager updateManager, ActivityMonitor activityMonitor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never yields a null UpdateChecker.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateChecker(updateManager, activityMonitor));
  }
}
