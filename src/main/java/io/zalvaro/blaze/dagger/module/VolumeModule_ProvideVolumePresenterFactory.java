/*
 * Supplies a VolumeDialogPresenter assembled by VolumeModule from a TopologyManager, a
 * GroupStateManager and a SourceManager. The constructor and create() only capture the module and
 * three providers; each get() then resolves all three and passes them to the static helper, which
 * calls the module and throws NullPointerException if it returns null. Because nothing is cached,
 * two get() calls invoke the module twice.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.volume.VolumeDialogPresenter;
import io.zalvaro.lightmyfire.source.SourceManager;
import io.zalvaro.lightmyfire.topology.TopologyManager;

import javax.inject.Provider;

public final class VolumeModule_ProvideVolumePresenterFactory implements Factory<VolumeDialogPresenter> {
  private final VolumeModule module;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  /**
   * The TopologyManager type here comes from the lightmyfire topology package, not the
   * BlazeTopologyManager used by the other modules.
   */
  public VolumeModule_ProvideVolumePresenterFactory(VolumeModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public VolumeDialogPresenter get() {
    // If any provider throws, the module method is not reached and no presenter is produced.
    return provideVolumePresenter(module, topologyManagerProvider.get(), groupStateManagerProvider.get(), sourceManagerProvider.get());
  }

  public static VolumeModule_ProvideVolumePresenterFactory create(VolumeModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider) {
    return new VolumeModule_ProvideVolumePresenterFactory(module, topologyManagerProvider, groupStateManagerProvider, sourceManagerProvider);
  }

  public static VolumeDialogPresenter provideVolumePresenter(VolumeModule instance,
      TopologyManager topologyManager, GroupStateManager groupStateManager,
      SourceManager sourceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideVolumePresenter(topologyManager, groupStateManager, sourceManager));
  }
}
