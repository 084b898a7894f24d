/*
 * Produces a SystemInfoSectionUseCase from a SavedStateHandle, a TopologyManager and a
 * HardwareManager. The three providers are kept from construction and resolved on each get(). The
 * static provideSystemInfoSectionUseCase then forwards the values to the shared
 * SystemSettingsModule.INSTANCE and refuses a null result.
 */
package io.zalvaro.blaze.dagger.module;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.system.domain.SystemInfoSectionUseCase;
import io.zalvaro.lightmyfire.core.hardware.HardwareManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class SystemSettingsModule_ProvideSystemInfoSectionUseCaseFactory implements Factory<SystemInfoSectionUseCase> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<HardwareManager> hardwareManagerProvider;

  private SystemSettingsModule_ProvideSystemInfoSectionUseCaseFactory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.hardwareManagerProvider = hardwareManagerProvider;
  }

  @Override
  public SystemInfoSectionUseCase get() {
    // Providers are queried on each call in parameter order, so two calls may yield distinct use
    // cases if the providers or the module return new objects.
    return provideSystemInfoSectionUseCase(savedStateHandleProvider.get(), topologyManagerProvider.get(), hardwareManagerProvider.get());
  }

  /**
   * The constructor is private, so this method is the only way to make the factory; the providers
   * are stored but not called.
   */
  public static SystemSettingsModule_ProvideSystemInfoSectionUseCaseFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider) {
    return new SystemSettingsModule_ProvideSystemInfoSectionUseCaseFactory(savedStateHandleProvider, topologyManagerProvider, hardwareManagerProvider);
  }

  public static SystemInfoSectionUseCase provideSystemInfoSectionUseCase(
      SavedStateHandle savedStateHandle, TopologyManager topologyManager,
      HardwareManager hardwareManager) {
    // Works without a factory instance when the values are already resolved; a null from the
    // module throws rather than being returned.
    return Preconditions.checkNotNullFromProvides(SystemSettingsModule.INSTANCE.provideSystemInfoSectionUseCase(savedStateHandle, topologyManager, hardwareManager));
  }
}
