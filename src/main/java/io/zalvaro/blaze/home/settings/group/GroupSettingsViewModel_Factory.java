/*
 * Builds GroupSettingsViewModel instances for Dagger from providers of its three dependencies.
 * create stores the providers, get resolves each one at call time, and newInstance passes them
 * straight to the constructor.
 */
package io.zalvaro.blaze.home.settings.group;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

public final class GroupSettingsViewModel_Factory implements Factory<GroupSettingsViewModel> {
  /**
   * Held as providers, so no dependency is resolved until get is called.
   */
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private GroupSettingsViewModel_Factory(Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GroupSettingsViewModel get() {
    // Values are passed in constructor order: topology, update, saved state. Each call returns a
    // new view model, and nothing is cached.
    return newInstance(topologyManagerProvider.get(), updateManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static GroupSettingsViewModel_Factory create(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GroupSettingsViewModel_Factory(topologyManagerProvider, updateManagerProvider, savedStateHandleProvider);
  }

  public static GroupSettingsViewModel newInstance(TopologyManager topologyManager,
      UpdateManager updateManager, SavedStateHandle savedStateHandle) {
    // Any change to the constructor's parameters must be mirrored here and in get.
    return new GroupSettingsViewModel(topologyManager, updateManager, savedStateHandle);
  }
}
