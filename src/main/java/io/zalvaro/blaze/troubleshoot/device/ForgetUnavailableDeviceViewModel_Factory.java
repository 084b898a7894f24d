/*
 * A Dagger factory for ForgetUnavailableDeviceViewModel, wired the same way as the
 * device-unavailable one. It keeps a history-manager provider and a saved-state provider from
 * create. Each get call pulls one value from each and builds the view model through newInstance,
 * which other code may also call with values in hand.
 */
package io.zalvaro.blaze.troubleshoot.device;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.history.TopologyHistoryManager;

public final class ForgetUnavailableDeviceViewModel_Factory implements Factory<ForgetUnavailableDeviceViewModel> {
  private final Provider<TopologyHistoryManager> topologyHistoryManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only from the static create method.
   */
  private ForgetUnavailableDeviceViewModel_Factory(
      Provider<TopologyHistoryManager> topologyHistoryManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.topologyHistoryManagerProvider = topologyHistoryManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ForgetUnavailableDeviceViewModel get() {
    // Both providers are queried on each call, history manager first, so each view model gets the
    // values current at that call.
    return newInstance(topologyHistoryManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static ForgetUnavailableDeviceViewModel_Factory create(
      Provider<TopologyHistoryManager> topologyHistoryManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ForgetUnavailableDeviceViewModel_Factory(topologyHistoryManagerProvider, savedStateHandleProvider);
  }

  /**
   * Static, and independent of any stored provider.
   */
  public static ForgetUnavailableDeviceViewModel newInstance(
      TopologyHistoryManager topologyHistoryManager, SavedStateHandle savedStateHandle) {
    return new ForgetUnavailableDeviceViewModel(topologyHistoryManager, savedStateHandle);
  }
}
