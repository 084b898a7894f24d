/*
 * Creates a SourceLatencyUseCase from a SavedStateHandle, a TopologyManager and a SourceManager.
 * The factory holds one provider per dependency and resolves all three when get() is called. It
 * routes the values through the static provideSourceLatencyUseCase to
 * SystemSettingsModule.INSTANCE, which must return a non-null use case.
 */
package io.zalvaro.blaze.dagger.module;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.sources.latency.domain.SourceLatencyUseCase;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class SystemSettingsModule_ProvideSourceLatencyUseCaseFactory implements Factory<SourceLatencyUseCase> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private SystemSettingsModule_ProvideSourceLatencyUseCaseFactory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public SourceLatencyUseCase get() {
    // Providers are read here on every call rather than once, so the factory itself never caches a
    // dependency or a result.
    return provideSourceLatencyUseCase(savedStateHandleProvider.get(), topologyManagerProvider.get(), sourceManagerProvider.get());
  }

  /**
   * Only way to obtain the factory, as the constructor is private; the providers are stored
   * without being called.
   */
  public static SystemSettingsModule_ProvideSourceLatencyUseCaseFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider) {
    return new SystemSettingsModule_ProvideSourceLatencyUseCaseFactory(savedStateHandleProvider, topologyManagerProvider, sourceManagerProvider);
  }

  public static SourceLatencyUseCase provideSourceLatencyUseCase(SavedStateHandle savedStateHandle,
      TopologyManager topologyManager, SourceManager sourceManager) {
    // Callers that already have the three values resolved can call this directly; a null module
    // result throws.
    return Preconditions.checkNotNullFromProvides(SystemSettingsModule.INSTANCE.provideSourceLatencyUseCase(savedStateHandle, topologyManager, sourceManager));
  }
}
