/*
 * Builds ProductInfoViewModel instances for Dagger from providers of its five dependencies. create
 * stores the providers once, get resolves them on each call, and newInstance hands the values to
 * the constructor. newInstance can also be called directly when all five values are already
 * resolved.
 */
package io.zalvaro.blaze.home.settings.info;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.hardware.HardwareManager;
import io.zalvaro.lightmyfire.core.network.NetworkManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

public final class ProductInfoViewModel_Factory implements Factory<ProductInfoViewModel> {
  /**
   * Providers are stored instead of values, so lookups are deferred until get runs.
   */
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<HardwareManager> hardwareManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only through create.
   */
  private ProductInfoViewModel_Factory(Provider<TopologyManager> topologyManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.hardwareManagerProvider = hardwareManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProductInfoViewModel get() {
    // Argument order follows the constructor: topology, hardware, update, network, then saved
    // state. Every call builds a new view model with no caching, and a provider that fails stops
    // construction here.
    return newInstance(topologyManagerProvider.get(), hardwareManagerProvider.get(), updateManagerProvider.get(), networkManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static ProductInfoViewModel_Factory create(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProductInfoViewModel_Factory(topologyManagerProvider, hardwareManagerProvider, updateManagerProvider, networkManagerProvider, savedStateHandleProvider);
  }

  public static ProductInfoViewModel newInstance(TopologyManager topologyManager,
      HardwareManager hardwareManager, UpdateManager updateManager, NetworkManager networkManager,
      SavedStateHandle savedStateHandle) {
    // This is the single constructor call site, so it and get must change together with the
    // constructor's parameters.
    return new ProductInfoViewModel(topologyManager, hardwareManager, updateManager, networkManager, savedStateHandle);
  }
}
