/*
 * Builds a RatingManager on demand by adapting AndroidUtilsModule.providesRatingManager to
 * Dagger's Factory interface. create() fixes the module and four providers for the factory's
 * lifetime. Each get() then takes one value from every provider and passes them with the module to
 * the static providesRatingManager, which calls the module and rejects a null result. The factory
 * stores no RatingManager, so every get() reaches the module again.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.utils.ActivityMonitor;
import io.zalvaro.blaze.utils.config.LocalConfigManager;
import io.zalvaro.blaze.utils.config.RemoteConfigManager;
import io.zalvaro.blaze.utils.rating.RatingManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class AndroidUtilsModule_ProvidesRatingManagerFactory implements Factory<RatingManager> {
  private final AndroidUtilsModule module;

  private final Provider<LocalConfigManager> localConfigManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  private AndroidUtilsModule_ProvidesRatingManagerFactory(AndroidUtilsModule module,
      Provider<LocalConfigManager> localConfigManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    this.module = module;
    this.localConfigManagerProvider = localConfigManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.activityMonitorProvider = activityMonitorProvider;
  }

  @Override
  public RatingManager get() {
    // Java evaluates these arguments left to right, so the providers are asked in this order:
    // local config, remote config, topology, activity monitor. If one throws, the later ones are
    // not called and no RatingManager is built.
    return providesRatingManager(
        module,
        localConfigManagerProvider.get(),
        remoteConfigManagerProvider.get(),
        topologyManagerProvider.get(),
        activityMonitorProvider.get());
  }

  public static AndroidUtilsModule_ProvidesRatingManagerFactory create(AndroidUtilsModule module,
      Provider<LocalConfigManager> localConfigManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    return new AndroidUtilsModule_ProvidesRatingManagerFactory(
        module,
        localConfigManagerProvider,
        remoteConfigManagerProvider,
        topologyManagerProvider,
        activityMonitorProvider);
  }

  /**
   * Public and static so that a caller that already holds the four resolved values can build a
   * RatingManager without any providers. It throws NullPointerException when the module returns
   * null.
   */
  public static RatingManager providesRatingManager(AndroidUtilsModule module,
      LocalConfigManager localConfigManager,
      RemoteConfigManager remoteConfigManager,
      TopologyManager topologyManager,
      ActivityMonitor activityMonitor) {
    return Preconditions.checkNotNullFromProvides(
        module.providesRatingManager(
            localConfigManager,
            remoteConfigManager,
            topologyManager,
            activityMonitor));
  }
}
