/*
 * Produces a ProductInfoSectionUseCase from a SavedStateHandle and a TopologyManager. Both arrive
 * as providers through create and are resolved only inside get(). The static method then passes
 * them to SystemSettingsModule.INSTANCE.
 */
package io.zalvaro.blaze.dagger.module;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.system.domain.ProductInfoSectionUseCase;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class SystemSettingsModule_ProvideProductInfoSectionUseCaseFactory implements Factory<ProductInfoSectionUseCase> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private SystemSettingsModule_ProvideProductInfoSectionUseCaseFactory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public ProductInfoSectionUseCase get() {
    // Each call reads both providers again and calls the module again; no value is stored in the
    // factory.
    return provideProductInfoSectionUseCase(savedStateHandleProvider.get(), topologyManagerProvider.get());
  }

  /**
   * The constructor behind this method is private, so every instance starts with both providers
   * supplied by the caller.
   */
  public static SystemSettingsModule_ProvideProductInfoSectionUseCaseFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider) {
    return new SystemSettingsModule_ProvideProductInfoSectionUseCaseFactory(savedStateHandleProvider, topologyManagerProvider);
  }

  public static ProductInfoSectionUseCase provideProductInfoSectionUseCase(
      SavedStateHandle savedStateHandle, TopologyManager topologyManager) {
    // A null from the module causes checkNotNullFromProvides to throw, so callers never see a null
    // use case.
    return Preconditions.checkNotNullFromProvides(SystemSettingsModule.INSTANCE.provideProductInfoSectionUseCase(savedStateHandle, topologyManager));
  }
}
