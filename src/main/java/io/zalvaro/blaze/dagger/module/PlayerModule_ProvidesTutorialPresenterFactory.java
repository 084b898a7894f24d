/*
 * Creates a TutorialPresenter for Dagger from four dependencies: a TopologyManager, a
 * SourceManager, a ResourcesProvider and the BlazeApplication, each taken from a stored provider.
 * create and the constructor only capture the module and the providers. get() resolves all four
 * and forwards them to the static providesTutorialPresenter, which invokes PlayerModule and turns
 * a null result into a NullPointerException. Each get() repeats the whole resolution, because the
 * factory holds no presenter of its own.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.home.sources.tutorial.TutorialPresenter;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.myfavoritethings.resources.ResourcesProvider;

import javax.inject.Provider;

public final class PlayerModule_ProvidesTutorialPresenterFactory implements Factory<TutorialPresenter> {
  private final PlayerModule module;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * The application is requested from this provider only when get() runs, never at construction.
   */
  private final Provider<BlazeApplication> applicationProvider;

  public PlayerModule_ProvidesTutorialPresenterFactory(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<BlazeApplication> applicationProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TutorialPresenter get() {
    // Providers are called in argument order, and an exception from any of them aborts before
    // PlayerModule is invoked.
    return providesTutorialPresenter(module, topologyManagerProvider.get(), sourceManagerProvider.get(), resourcesProvider.get(), applicationProvider.get());
  }

  public static PlayerModule_ProvidesTutorialPresenterFactory create(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<BlazeApplication> applicationProvider) {
    return new PlayerModule_ProvidesTutorialPresenterFactory(module, topologyManagerProvider, sourceManagerProvider, resourcesProvider, applicationProvider);
  }

  public static TutorialPresenter providesTutorialPresenter(PlayerModule instance,
      TopologyManager topologyManager, SourceManager sourceManager,
      ResourcesProvider resourcesProvider, BlazeApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.providesTutorialPresenter(topologyManager, sourceManager, resourcesProvider, application));
  }
}
