/*
 * Builds StatusViewModel instances from five providers: topology, update, network and local config
 * managers, plus a SavedStateHandle. create stores the providers once. Each get asks every
 * provider for a value and hands the values to newInstance, so every call yields a new view model.
 * Whether a dependency is shared between view models depends on its provider. newInstance can also
 * be called directly with ready objects, which skips the providers.
 */
package io.zalvaro.blaze.home.settings.networkstatus.status;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.network.NetworkManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;
import io.zalvaro.myfavoritethings.common.config.LocalConfigManager;

public final class StatusViewModel_Factory implements Factory<StatusViewModel> {
  /**
   * Stored unresolved; each provider is called only inside get, once per view model built.
   */
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<LocalConfigManager> localConfigManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private StatusViewModel_Factory(Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<LocalConfigManager> localConfigManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.localConfigManagerProvider = localConfigManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public StatusViewModel get() {
    // The argument order must match newInstance: topology manager first, then update, network,
    // local config and SavedStateHandle, all of which are passed to the constructor in that order.
    return newInstance(topologyManagerProvider.get(), updateManagerProvider.get(), networkManagerProvider.get(), localConfigManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory; null providers are
   * not checked here and would fail only inside get.
   */
  public static StatusViewModel_Factory create(Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<LocalConfigManager> localConfigManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new StatusViewModel_Factory(topologyManagerProvider, updateManagerProvider, networkManagerProvider, localConfigManagerProvider, savedStateHandleProvider);
  }

  /**
   * Passes its five arguments straight to the StatusViewModel constructor.
   */
  public static StatusViewModel newInstance(TopologyManager topologyManager,
      UpdateManager updateManager, NetworkManager networkManager,
      LocalConfigManager localConfigManager, SavedStateHandle savedStateHandle) {
    return new StatusViewModel(topologyManager, updateManager, networkManager, localConfigManager, savedStateHandle);
  }
}
