/*
 * Builds IPCUpdateInProgressViewModel instances for Dagger. create stores a provider of
 * IPCSetupManager, get requests a manager from that provider and passes it to newInstance, and
 * newInstance constructs the view model.
 */
package io.zalvaro.blaze.setup.ipcontrol.updateflow;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager;

public final class IPCUpdateInProgressViewModel_Factory implements Factory<IPCUpdateInProgressViewModel> {
  private final Provider<IPCSetupManager> setupManagerProvider;

  private IPCUpdateInProgressViewModel_Factory(Provider<IPCSetupManager> setupManagerProvider) {
    this.setupManagerProvider = setupManagerProvider;
  }

  @Override
  public IPCUpdateInProgressViewModel get() {
    // Returns a new view model each time; any sharing of the manager comes from the provider's
    // scope.
    return newInstance(setupManagerProvider.get());
  }

  public static IPCUpdateInProgressViewModel_Factory create(
      Provider<IPCSetupManager> setupManagerProvider) {
    return new IPCUpdateInProgressViewModel_Factory(setupManagerProvider);
  }

  public static IPCUpdateInProgressViewModel newInstance(IPCSetupManager setupManager) {
    return new IPCUpdateInProgressViewModel(setupManager);
  }
}
