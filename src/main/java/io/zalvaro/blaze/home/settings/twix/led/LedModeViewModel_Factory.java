/*
 * Builds LedModeViewModel instances for Dagger. create wraps four providers. Each get call pulls
 * one value from every provider and hands them to newInstance, which runs the constructor. The
 * factory holds no other state and caches nothing, so each get yields a separate view model.
 */
package io.zalvaro.blaze.home.settings.twix.led;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.hardware.HardwareManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

public final class LedModeViewModel_Factory implements Factory<LedModeViewModel> {
  private final Provider<HardwareManager> hardwareManagerProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private LedModeViewModel_Factory(Provider<HardwareManager> hardwareManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.hardwareManagerProvider = hardwareManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LedModeViewModel get() {
    // Provider order must match the constructor's parameter order in newInstance: hardware,
    // topology, update, then saved state.
    return newInstance(hardwareManagerProvider.get(), topologyManagerProvider.get(), updateManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory. The providers are
   * stored as given, without null checks.
   */
  public static LedModeViewModel_Factory create(
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LedModeViewModel_Factory(hardwareManagerProvider, topologyManagerProvider, updateManagerProvider, savedStateHandleProvider);
  }

  /**
   * Static, so callers that already hold the four values can build the view model without
   * providers.
   */
  public static LedModeViewModel newInstance(HardwareManager hardwareManager,
      TopologyManager topologyManager, UpdateManager updateManager,
      SavedStateHandle savedStateHandle) {
    return new LedModeViewModel(hardwareManager, topologyManager, updateManager, savedStateHandle);
  }
}
