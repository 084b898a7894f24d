/*
 * Builds a SourceSelectionPresenter for injection: each get() pulls a BlazeTopologyManager from
 * its provider and hands it to the PlayerModule's provider method through the static helper.
 * Nothing is cached here, so whether one presenter or many exist depends on how the surrounding
 * component wraps this factory.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.controller.sources.SourceSelectionPresenter;
import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class PlayerModule_ProvideSourceSelectionPresenterFactory implements Factory<SourceSelectionPresenter> {
  private final PlayerModule module;

  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  public PlayerModule_ProvideSourceSelectionPresenterFactory(PlayerModule module,
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public SourceSelectionPresenter get() {
    // The topology manager is resolved inside get() rather than in the constructor, so it is
    // fetched once per presenter request.
    return provideSourceSelectionPresenter(module, topologyManagerProvider.get());
  }

  public static PlayerModule_ProvideSourceSelectionPresenterFactory create(PlayerModule module,
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    return new PlayerModule_ProvideSourceSelectionPresenterFactory(module, topologyManagerProvider);
  }

  public static SourceSelectionPresenter provideSourceSelectionPresenter(PlayerModule instance,
      BlazeTopologyManager topologyManager) {
    // A null presenter from the module fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideSourceSelectionPresenter(topologyManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
