/*
 * Produces a SourceSelectionScreenPresenter for injection by fetching a BlazeTopologyManager and a
 * LiveIsLifeConfigManager from their providers on every get() and passing both to the
 * PlayerModule. The static create() builds the factory, while the static
 * providesSourceSelectionScreenPresenter lets callers invoke the module directly with
 * already-resolved arguments. No result is stored between calls.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.sources.SourceSelectionScreenPresenter;
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class PlayerModule_ProvidesSourceSelectionScreenPresenterFactory implements Factory<SourceSelectionScreenPresenter> {
  private final PlayerModule module;

  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<LiveIsLifeConfigManager> liveIsLifeConfigManagerProvider;

  public PlayerModule_ProvidesSourceSelectionScreenPresenterFactory(PlayerModule module,
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<LiveIsLifeConfigManager> liveIsLifeConfigManagerProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
    this.liveIsLifeConfigManagerProvider = liveIsLifeConfigManagerProvider;
  }

  @Override
  public SourceSelectionScreenPresenter get() {
    // The providers are called in argument order, topology manager first, so any construction side
    // effects of those dependencies happen in that order on each request.
    return providesSourceSelectionScreenPresenter(module, topologyManagerProvider.get(), liveIsLifeConfigManagerProvider.get());
  }

  public static PlayerModule_ProvidesSourceSelectionScreenPresenterFactory create(
      PlayerModule module, Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<LiveIsLifeConfigManager> liveIsLifeConfigManagerProvider) {
    return new PlayerModule_ProvidesSourceSelectionScreenPresenterFactory(module, topologyManagerProvider, liveIsLifeConfigManagerProvider);
  }

  public static SourceSelectionScreenPresenter providesSourceSelectionScreenPresenter(
      PlayerModule instance, BlazeTopologyManager topologyManager,
      LiveIsLifeConfigManager liveIsLifeConfigManager) {
    // Rejects a null presenter from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesSourceSelectionScreenPresenter(topologyManager, liveIsLifeConfigManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
