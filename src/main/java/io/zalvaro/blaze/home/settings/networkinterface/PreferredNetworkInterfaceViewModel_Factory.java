/*
 * Builds PreferredNetworkInterfaceViewModel instances from four providers: network, topology and
 * update managers, plus a SavedStateHandle. create wraps the providers once. Each get call asks
 * every provider for a value and passes the values to newInstance. A new view model is made on
 * every call, while the providers decide whether their dependencies are shared or fresh.
 */
package io.zalvaro.blaze.home.settings.networkinterface;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.network.NetworkManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

public final class PreferredNetworkInterfaceViewModel_Factory implements Factory<PreferredNetworkInterfaceViewModel> {
  /**
   * Providers are stored unresolved, so no dependency is fetched until get runs.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private PreferredNetworkInterfaceViewModel_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PreferredNetworkInterfaceViewModel get() {
    // Values are passed in newInstance's parameter order: network manager first, SavedStateHandle
    // last, matching the view model constructor.
    return newInstance(networkManagerProvider.get(), topologyManagerProvider.get(), updateManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to get a factory; providers are stored
   * without null checks.
   */
  public static PreferredNetworkInterfaceViewModel_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PreferredNetworkInterfaceViewModel_Factory(networkManagerProvider, topologyManagerProvider, updateManagerProvider, savedStateHandleProvider);
  }

  /**
   * Builds a view model straight from ready dependencies, without any provider.
   */
  public static PreferredNetworkInterfaceViewModel newInstance(NetworkManager networkManager,
      TopologyManager topologyManager, UpdateManager updateManager,
      SavedStateHandle savedStateHandle) {
    return new PreferredNetworkInterfaceViewModel(networkManager, topologyManager, updateManager, savedStateHandle);
  }
}
