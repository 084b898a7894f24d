/*
 * Creates IPCUpdateCompleteViewModel objects for Dagger. The static create wraps a provider of
 * IPCSetupManager; get pulls a manager from it on each call and forwards it to newInstance, which
 * runs the view model's constructor.
 */
package io.zalvaro.blaze.setup.ipcontrol.updateflow;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager;

public final class IPCUpdateCompleteViewModel_Factory implements Factory<IPCUpdateCompleteViewModel> {
  private final Provider<IPCSetupManager> ipcSetupManagerProvider;

  private IPCUpdateCompleteViewModel_Factory(Provider<IPCSetupManager> ipcSetupManagerProvider) {
    this.ipcSetupManagerProvider = ipcSetupManagerProvider;
  }

  @Override
  public IPCUpdateCompleteViewModel get() {
    // Every call yields a new view model; the manager it receives is whatever the provider
    // supplies.
    return newInstance(ipcSetupManagerProvider.get());
  }

  public static IPCUpdateCompleteViewModel_Factory create(
      Provider<IPCSetupManager> ipcSetupManagerProvider) {
    return new IPCUpdateCompleteViewModel_Factory(ipcSetupManagerProvider);
  }

  public static IPCUpdateCompleteViewModel newInstance(IPCSetupManager ipcSetupManager) {
    return new IPCUpdateCompleteViewModel(ipcSetupManager);
  }
}
