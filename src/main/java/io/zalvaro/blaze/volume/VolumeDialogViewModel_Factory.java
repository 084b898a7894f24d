/*
 * Builds VolumeDialogViewModel objects for Dagger. create stores one provider for each of the
 * three dependencies. Each get() pulls a value from every provider and passes them to newInstance,
 * which calls the constructor. The stored providers never change after construction.
 */
package io.zalvaro.blaze.volume;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

/**
 * Hides unchecked and raw-type warnings for the provider fields and the Factory signature.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VolumeDialogViewModel_Factory implements Factory<VolumeDialogViewModel> {
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<GroupStateManager> groupStateManagerProvider;

  // Private, so instances come only through create.
  private VolumeDialogViewModel_Factory(Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.groupStateManagerProvider = groupStateManagerProvider;
  }

  @Override
  public VolumeDialogViewModel get() {
    // Every call asks each provider again, so whether two view models share a dependency depends
    // on how those providers are scoped.
    return newInstance(topologyManagerProvider.get(), sourceManagerProvider.get(), groupStateManagerProvider.get());
  }

  public static VolumeDialogViewModel_Factory create(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider) {
    return new VolumeDialogViewModel_Factory(topologyManagerProvider, sourceManagerProvider, groupStateManagerProvider);
  }

  // Skips the providers altogether; callers pass dependencies they already hold.
  public static VolumeDialogViewModel newInstance(TopologyManager topologyManager,
      SourceManager sourceManager, GroupStateManager groupStateManager) {
    return new VolumeDialogViewModel(topologyManager, sourceManager, groupStateManager);
  }
}
