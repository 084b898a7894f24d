/*
 * Injects five dependencies into a ConnectedActivity. Three fields are set through
 * VolumeActivity_MembersInjector's static setters and two through this class's own setters. Every
 * provider is asked for a value once per injectMembers call, in a fixed order: group state,
 * sources, topology, bootstrapper, update manager.
 */
package io.zalvaro.blaze.base;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectedActivity_MembersInjector implements MembersInjector<ConnectedActivity> {
  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  // Stored under the name mergedTopologyManager to match the VolumeActivity setter it feeds.
  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private ConnectedActivity_MembersInjector(Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider, Provider<UpdateManager> updateManagerProvider) {
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
    this.bootstrapperProvider = bootstrapperProvider;
    this.updateManagerProvider = updateManagerProvider;
  }

  @Override
  public void injectMembers(ConnectedActivity instance) {
    // Passes the ConnectedActivity as a VolumeActivity, which compiles only because
    // ConnectedActivity is a subtype of it; changing those setters in
    // VolumeActivity_MembersInjector changes this injection too.
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    // These two setters are defined in this class, so they take a ConnectedActivity.
    injectBootstrapper(instance, bootstrapperProvider.get());
    injectUpdateManager(instance, updateManagerProvider.get());
  }

  public static MembersInjector<ConnectedActivity> create(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider, Provider<UpdateManager> updateManagerProvider) {
    // Only stores the providers; none of them is called until injectMembers runs.
    return new ConnectedActivity_MembersInjector(groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, bootstrapperProvider, updateManagerProvider);
  }

  public static void injectBootstrapper(ConnectedActivity instance, Bootstrapper bootstrapper) {
    instance.bootstrapper = bootstrapper;
  }

  public static void injectUpdateManager(ConnectedActivity instance, UpdateManager updateManager) {
    instance.updateManager = updateManager;
  }
}
