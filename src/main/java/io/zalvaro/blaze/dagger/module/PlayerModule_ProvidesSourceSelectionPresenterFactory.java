/*
 * Produces a SourceSelectionPresenter for Dagger from a TopologyManager, a SourceManager and a
 * ResourcesProvider, each obtained through its own provider. The constructor, also reached through
 * create, stores the module and the three providers. get() resolves them in that order and passes
 * the values to the static providesSourceSelectionPresenter, which calls PlayerModule and refuses
 * a null presenter. Nothing is cached, so every get() returns whatever the module builds on that
 * call.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.sources.SourceSelectionPresenter;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.myfavoritethings.resources.ResourcesProvider;

import javax.inject.Provider;

public final class PlayerModule_ProvidesSourceSelectionPresenterFactory implements Factory<SourceSelectionPresenter> {
  private final PlayerModule module;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  /**
   * The object this provider supplies is itself of type ResourcesProvider, and get() calls this
   * Provider's get() to obtain it.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  public PlayerModule_ProvidesSourceSelectionPresenterFactory(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SourceSelectionPresenter get() {
    return providesSourceSelectionPresenter(module, topologyManagerProvider.get(), sourceManagerProvider.get(), resourcesProvider.get());
  }

  public static PlayerModule_ProvidesSourceSelectionPresenterFactory create(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new PlayerModule_ProvidesSourceSelectionPresenterFactory(module, topologyManagerProvider, sourceManagerProvider, resourcesProvider);
  }

  public static SourceSelectionPresenter providesSourceSelectionPresenter(PlayerModule instance,
      TopologyManager topologyManager, SourceManager sourceManager,
      ResourcesProvider resourcesProvider) {
    // Throws a NullPointerException if PlayerModule returns null instead of a presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesSourceSelectionPresenter(topologyManager, sourceManager, resourcesProvider));
  }
}
