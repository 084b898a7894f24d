/*
 * Builds SystemSplitViewModel for Dagger from a TopologyManager provider and a SavedStateHandle
 * provider. get reads both providers on each call and passes the values to newInstance, which
 * calls the constructor.
 */
package io.zalvaro.blaze.home.settings.systemsplit;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class SystemSplitViewModel_Factory implements Factory<SystemSplitViewModel> {
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private SystemSplitViewModel_Factory(Provider<TopologyManager> topologyManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SystemSplitViewModel get() {
    return newInstance(topologyManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Stores the providers without calling them; the private constructor makes this the only way to
   * get a factory.
   */
  public static SystemSplitViewModel_Factory create(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SystemSplitViewModel_Factory(topologyManagerProvider, savedStateHandleProvider);
  }

  /**
   * Can be used without providers when both dependencies are already at hand.
   */
  public static SystemSplitViewModel newInstance(TopologyManager topologyManager,
      SavedStateHandle savedStateHandle) {
    return new SystemSplitViewModel(topologyManager, savedStateHandle);
  }
}
