/*
 * Builds CartridgeBalanceViewModel instances for Dagger from four providers. create() only stores
 * them, and each get() resolves every provider and passes the values to newInstance(), which calls
 * the constructor. The order is source manager, topology manager, update manager, saved state.
 */
package io.zalvaro.blaze.home.settings.sources.phono.cartridgebalance;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

public final class CartridgeBalanceViewModel_Factory implements Factory<CartridgeBalanceViewModel> {
  /**
   * Providers are kept instead of values, so each get() receives whatever instance the provider
   * supplies at that moment.
   */
  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The constructor is private, so instances come only from create().
   */
  private CartridgeBalanceViewModel_Factory(Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sourceManagerProvider = sourceManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CartridgeBalanceViewModel get() {
    // Resolves all four providers on every call and returns a new view model each time, with no
    // caching.
    return newInstance(sourceManagerProvider.get(), topologyManagerProvider.get(), updateManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static CartridgeBalanceViewModel_Factory create(
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CartridgeBalanceViewModel_Factory(sourceManagerProvider, topologyManagerProvider, updateManagerProvider, savedStateHandleProvider);
  }

  /**
   * This is static, so callers that already hold the dependencies can skip the providers.
   */
  public static CartridgeBalanceViewModel newInstance(SourceManager sourceManager,
      TopologyManager topologyManager, UpdateManager updateManager, SavedStateHandle savedStateHandle) {
    return new CartridgeBalanceViewModel(sourceManager, topologyManager, updateManager, savedStateHandle);
  }
}
