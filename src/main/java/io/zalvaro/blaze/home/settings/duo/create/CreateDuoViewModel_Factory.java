/*
 * Builds CreateDuoViewModel instances for dependency injection. create wraps providers for the
 * flow, topology, hardware and saved state. Each get call asks every provider for a value, in that
 * order, and passes those values to newInstance, which calls the view model constructor. Callers
 * that already hold the values can use newInstance directly.
 */
package io.zalvaro.blaze.home.settings.duo.create;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.duo.create.flow.CreateDuoFlow;
import io.zalvaro.lightmyfire.core.hardware.HardwareManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class CreateDuoViewModel_Factory implements Factory<CreateDuoViewModel> {
  /**
   * Providers are kept instead of values, so each get resolves the flow and managers at call time;
   * whether the same objects return depends on the providers.
   */
  private final Provider<CreateDuoFlow> flowProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<HardwareManager> hardwareManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only from create.
   */
  private CreateDuoViewModel_Factory(Provider<CreateDuoFlow> flowProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.flowProvider = flowProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.hardwareManagerProvider = hardwareManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CreateDuoViewModel get() {
    // Builds a new view model on every call; the factory caches nothing.
    return newInstance(flowProvider.get(), topologyManagerProvider.get(), hardwareManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static CreateDuoViewModel_Factory create(Provider<CreateDuoFlow> flowProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CreateDuoViewModel_Factory(flowProvider, topologyManagerProvider, hardwareManagerProvider, savedStateHandleProvider);
  }

  /**
   * Argument order must match the CreateDuoViewModel constructor: flow, topology, hardware, then
   * saved state.
   */
  public static CreateDuoViewModel newInstance(CreateDuoFlow flow, TopologyManager topologyManager,
      HardwareManager hardwareManager, SavedStateHandle savedStateHandle) {
    return new CreateDuoViewModel(flow, topologyManager, hardwareManager, savedStateHandle);
  }
}
