/*
 * Supplies PowerModesViewModel instances to the injection graph. create stores providers for the
 * topology manager, update manager, power-modes use case and saved state, and each get call
 * resolves all four and passes them to newInstance, which runs the constructor. newInstance can
 * also be called directly with dependencies that are already resolved, without going through the
 * providers.
 */
package io.zalvaro.blaze.home.settings.powermodes;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.powermodes.domain.PowerModesUseCase;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

public final class PowerModesViewModel_Factory implements Factory<PowerModesViewModel> {
  /**
   * All four provider fields are assigned only in the private constructor and never change
   * afterward.
   */
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<PowerModesUseCase> powerModesUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so factories are obtained only through the static create method.
   */
  private PowerModesViewModel_Factory(Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<PowerModesUseCase> powerModesUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.powerModesUseCaseProvider = powerModesUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PowerModesViewModel get() {
    // The providers are queried in constructor-argument order on every call, and nothing is
    // cached. Each call therefore yields a new view model, while sharing of its dependencies
    // follows each provider's own scope.
    return newInstance(topologyManagerProvider.get(), updateManagerProvider.get(), powerModesUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static PowerModesViewModel_Factory create(Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<PowerModesUseCase> powerModesUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PowerModesViewModel_Factory(topologyManagerProvider, updateManagerProvider, powerModesUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * The argument order must match the PowerModesViewModel constructor, because the values are
   * passed straight through.
   */
  public static PowerModesViewModel newInstance(TopologyManager topologyManager,
      UpdateManager updateManager, PowerModesUseCase powerModesUseCase,
      SavedStateHandle savedStateHandle) {
    return new PowerModesViewModel(topologyManager, updateManager, powerModesUseCase, savedStateHandle);
  }
}
