/*
 * Produces a NetworkSettingsSectionUseCase from a SavedStateHandle and a TopologyManager. The
 * factory stores two providers and reads them on each get(). It forwards the values through the
 * static method to SystemSettingsModule.INSTANCE.
 */
package io.zalvaro.blaze.dagger.module;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.system.domain.NetworkSettingsSectionUseCase;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class SystemSettingsModule_ProvideNetworkSettingsSectionUseCaseFactory implements Factory<NetworkSettingsSectionUseCase> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private SystemSettingsModule_ProvideNetworkSettingsSectionUseCaseFactory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public NetworkSettingsSectionUseCase get() {
    // Both providers are looked up again on each call and nothing is cached in this factory, so
    // any sharing of the result depends on the providers and the module.
    return provideNetworkSettingsSectionUseCase(savedStateHandleProvider.get(), topologyManagerProvider.get());
  }

  public static SystemSettingsModule_ProvideNetworkSettingsSectionUseCaseFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider) {
    return new SystemSettingsModule_ProvideNetworkSettingsSectionUseCaseFactory(savedStateHandleProvider, topologyManagerProvider);
  }

  public static NetworkSettingsSectionUseCase provideNetworkSettingsSectionUseCase(
      SavedStateHandle savedStateHandle, TopologyManager topologyManager) {
    // A null from the module method makes checkNotNullFromProvides throw, so this never returns
    // null.
    return Preconditions.checkNotNullFromProvides(SystemSettingsModule.INSTANCE.provideNetworkSettingsSectionUseCase(savedStateHandle, topologyManager));
  }
}
