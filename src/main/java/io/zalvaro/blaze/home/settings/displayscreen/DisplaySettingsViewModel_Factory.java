/*
 * Builds DisplaySettingsViewModel instances for dependency injection. create wraps four providers
 * in a factory. Each get call asks every provider for a value, in the order topology, hardware,
 * update, saved state. It then passes those values to newInstance, which calls the view model
 * constructor. Callers that already hold the four values can call newInstance directly and skip
 * the providers.
 */
package io.zalvaro.blaze.home.settings.displayscreen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.hardware.HardwareManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

public final class DisplaySettingsViewModel_Factory implements Factory<DisplaySettingsViewModel> {
  /**
   * Providers are kept instead of resolved values, so each get resolves its dependencies at call
   * time; whether the same objects come back depends on the providers.
   */
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<HardwareManager> hardwareManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only from create.
   */
  private DisplaySettingsViewModel_Factory(Provider<TopologyManager> topologyManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.hardwareManagerProvider = hardwareManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DisplaySettingsViewModel get() {
    // Builds a new view model on every call; the factory caches nothing.
    return newInstance(topologyManagerProvider.get(), hardwareManagerProvider.get(), updateManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static DisplaySettingsViewModel_Factory create(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DisplaySettingsViewModel_Factory(topologyManagerProvider, hardwareManagerProvider, updateManagerProvider, savedStateHandleProvider);
  }

  /**
   * Argument order must match the DisplaySettingsViewModel constructor: topology, hardware,
   * update, then saved state.
   */
  public static DisplaySettingsViewModel newInstance(TopologyManager topologyManager,
      HardwareManager hardwareManager, UpdateManager updateManager,
      SavedStateHandle savedStateHandle) {
    return new DisplaySettingsViewModel(topologyManager, hardwareManager, updateManager, savedStateHandle);
  }
}
