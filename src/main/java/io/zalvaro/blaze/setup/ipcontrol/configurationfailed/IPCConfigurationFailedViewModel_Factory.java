/*
 * Supplies Dagger with IPCConfigurationFailedViewModel instances. create stores an IPCSetupManager
 * provider, and each get asks that provider for a manager and passes it to newInstance, which
 * builds a new view model on every call.
 */
package io.zalvaro.blaze.setup.ipcontrol.configurationfailed;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager;

public final class IPCConfigurationFailedViewModel_Factory implements Factory<IPCConfigurationFailedViewModel> {
  private final Provider<IPCSetupManager> setupManagerProvider;

  private IPCConfigurationFailedViewModel_Factory(Provider<IPCSetupManager> setupManagerProvider) {
    this.setupManagerProvider = setupManagerProvider;
  }

  @Override
  public IPCConfigurationFailedViewModel get() {
    // The provider is consulted every time, so sharing of the manager across view models follows
    // the provider's binding scope.
    return newInstance(setupManagerProvider.get());
  }

  public static IPCConfigurationFailedViewModel_Factory create(
      Provider<IPCSetupManager> setupManagerProvider) {
    return new IPCConfigurationFailedViewModel_Factory(setupManagerProvider);
  }

  public static IPCConfigurationFailedViewModel newInstance(IPCSetupManager setupManager) {
    return new IPCConfigurationFailedViewModel(setupManager);
  }
}
