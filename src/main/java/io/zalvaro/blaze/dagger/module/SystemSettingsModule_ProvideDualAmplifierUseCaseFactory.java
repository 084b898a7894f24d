/*
 * Yields a DualAmplifierUseCase built from a SavedStateHandle and a TopologyManager. Both are
 * taken from providers only when get() is called and are then passed through the static method to
 * SystemSettingsModule.INSTANCE.
 */
package io.zalvaro.blaze.dagger.module;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.system.domain.DualAmplifierUseCase;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class SystemSettingsModule_ProvideDualAmplifierUseCaseFactory implements Factory<DualAmplifierUseCase> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private SystemSettingsModule_ProvideDualAmplifierUseCaseFactory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public DualAmplifierUseCase get() {
    // Both providers are queried afresh on every call, and the factory keeps no result between
    // calls.
    return provideDualAmplifierUseCase(savedStateHandleProvider.get(), topologyManagerProvider.get());
  }

  public static SystemSettingsModule_ProvideDualAmplifierUseCaseFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider) {
    return new SystemSettingsModule_ProvideDualAmplifierUseCaseFactory(savedStateHandleProvider, topologyManagerProvider);
  }

  public static DualAmplifierUseCase provideDualAmplifierUseCase(SavedStateHandle savedStateHandle,
      TopologyManager topologyManager) {
    // Throws via checkNotNullFromProvides if the module returns null, so consumers never receive a
    // null use case from here.
    return Preconditions.checkNotNullFromProvides(SystemSettingsModule.INSTANCE.provideDualAmplifierUseCase(savedStateHandle, topologyManager));
  }
}
