/*
 * Supplies a PowerModesUseCase built from a SavedStateHandle, a TopologyManager and a
 * HardwareManager. Providers for the three are captured at construction and resolved together each
 * time get() runs. The values then go through the static providePowerModesUseCase to
 * SystemSettingsModule.INSTANCE, whose result must not be null.
 */
package io.zalvaro.blaze.dagger.module;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.powermodes.domain.PowerModesUseCase;
import io.zalvaro.lightmyfire.core.hardware.HardwareManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class SystemSettingsModule_ProvidePowerModesUseCaseFactory implements Factory<PowerModesUseCase> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<HardwareManager> hardwareManagerProvider;

  private SystemSettingsModule_ProvidePowerModesUseCaseFactory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.hardwareManagerProvider = hardwareManagerProvider;
  }

  @Override
  public PowerModesUseCase get() {
    // All three providers are read on every call, in the same order as the static method's
    // parameters, and nothing is kept between calls.
    return providePowerModesUseCase(savedStateHandleProvider.get(), topologyManagerProvider.get(), hardwareManagerProvider.get());
  }

  /**
   * Sole public way to build the factory; it only records the providers and calls none of them.
   */
  public static SystemSettingsModule_ProvidePowerModesUseCaseFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider) {
    return new SystemSettingsModule_ProvidePowerModesUseCaseFactory(savedStateHandleProvider, topologyManagerProvider, hardwareManagerProvider);
  }

  public static PowerModesUseCase providePowerModesUseCase(SavedStateHandle savedStateHandle,
      TopologyManager topologyManager, HardwareManager hardwareManager) {
    // Throws instead of returning null if the module yields no use case.
    return Preconditions.checkNotNullFromProvides(SystemSettingsModule.INSTANCE.providePowerModesUseCase(savedStateHandle, topologyManager, hardwareManager));
  }
}
