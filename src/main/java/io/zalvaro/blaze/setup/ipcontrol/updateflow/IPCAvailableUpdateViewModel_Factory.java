/*
 * Creates IPCAvailableUpdateViewModel objects for Dagger. create stores a provider of
 * IPCSetupManager, get asks it for a manager and passes that to newInstance, and newInstance also
 * lets callers build the view model directly from a manager.
 */
package io.zalvaro.blaze.setup.ipcontrol.updateflow;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager;

public final class IPCAvailableUpdateViewModel_Factory implements Factory<IPCAvailableUpdateViewModel> {
  private final Provider<IPCSetupManager> ipcSetupManagerProvider;

  private IPCAvailableUpdateViewModel_Factory(
      Provider<IPCSetupManager> ipcSetupManagerProvider) {
    this.ipcSetupManagerProvider = ipcSetupManagerProvider;
  }

  @Override
  public IPCAvailableUpdateViewModel get() {
    // Each call builds a fresh view model around whatever instance the provider returns at that
    // moment.
    return newInstance(ipcSetupManagerProvider.get());
  }

  public static IPCAvailableUpdateViewModel_Factory create(
      Provider<IPCSetupManager> ipcSetupManagerProvider) {
    return new IPCAvailableUpdateViewModel_Factory(ipcSetupManagerProvider);
  }

  public static IPCAvailableUpdateViewModel newInstance(IPCSetupManager ipcSetupManager) {
    return new IPCAvailableUpdateViewModel(ipcSetupManager);
  }
}
