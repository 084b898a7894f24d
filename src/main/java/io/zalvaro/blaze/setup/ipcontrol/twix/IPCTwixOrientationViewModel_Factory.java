/*
 * Supplies IPCTwixOrientationViewModel instances to Dagger. create stores a provider of
 * IPCSetupManager. Each get call pulls a manager from that provider and passes it to newInstance,
 * which invokes the view model's constructor.
 */
package io.zalvaro.blaze.setup.ipcontrol.twix;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager;

public final class IPCTwixOrientationViewModel_Factory implements Factory<IPCTwixOrientationViewModel> {
  private final Provider<IPCSetupManager> ipcSetupManagerProvider;

  private IPCTwixOrientationViewModel_Factory(Provider<IPCSetupManager> ipcSetupManagerProvider) {
    this.ipcSetupManagerProvider = ipcSetupManagerProvider;
  }

  @Override
  public IPCTwixOrientationViewModel get() {
    // A fresh provider lookup on each call means sharing of the manager depends only on how the
    // provider is scoped.
    return newInstance(ipcSetupManagerProvider.get());
  }

  public static IPCTwixOrientationViewModel_Factory create(
      Provider<IPCSetupManager> ipcSetupManagerProvider) {
    return new IPCTwixOrientationViewModel_Factory(ipcSetupManagerProvider);
  }

  /**
   * This path builds the view model without going through any provider.
   */
  public static IPCTwixOrientationViewModel newInstance(IPCSetupManager ipcSetupManager) {
    return new IPCTwixOrientationViewModel(ipcSetupManager);
  }
}
