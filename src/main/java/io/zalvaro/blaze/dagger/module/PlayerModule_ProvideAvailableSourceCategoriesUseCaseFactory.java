/*
 * Supplies a GetAvailableSourceCategoriesUseCase that PlayerModule builds from a TopologyManager.
 * get() reads the topology manager from its provider and calls the static
 * provideAvailableSourceCategoriesUseCase. That method forwards to the module and turns a null
 * result into a NullPointerException. The factory caches nothing, so each get() returns whatever
 * the module produces for that call.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.common.usecase.sources.GetAvailableSourceCategoriesUseCase;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class PlayerModule_ProvideAvailableSourceCategoriesUseCaseFactory implements Factory<GetAvailableSourceCategoriesUseCase> {
  private final PlayerModule module;

  private final Provider<TopologyManager> topologyManagerProvider;

  private PlayerModule_ProvideAvailableSourceCategoriesUseCaseFactory(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public GetAvailableSourceCategoriesUseCase get() {
    return provideAvailableSourceCategoriesUseCase(module, topologyManagerProvider.get());
  }

  public static PlayerModule_ProvideAvailableSourceCategoriesUseCaseFactory create(
      PlayerModule module, Provider<TopologyManager> topologyManagerProvider) {
    return new PlayerModule_ProvideAvailableSourceCategoriesUseCaseFactory(module, topologyManagerProvider);
  }

  /**
   * Usable without a factory when a TopologyManager is already at hand; the null check still
   * applies.
   */
  public static GetAvailableSourceCategoriesUseCase provideAvailableSourceCategoriesUseCase(
      PlayerModule instance, TopologyManager topologyManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAvailableSourceCategoriesUseCase(topologyManager));
  }
}
