/*
 * Supplies Dagger with IPCBleConfigurationFailedViewModel instances. create stores an
 * IPCSetupManager provider, and each get asks that provider for a manager and passes it to
 * newInstance, which builds a new view model every time.
 */
package io.zalvaro.blaze.setup.ipcontrol.bleconfigurationfailed;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager;

public final class IPCBleConfigurationFailedViewModel_Factory implements Factory<IPCBleConfigurationFailedViewModel> {
  private final Provider<IPCSetupManager> setupManagerProvider;

  private IPCBleConfigurationFailedViewModel_Factory(
      Provider<IPCSetupManager> setupManagerProvider) {
    this.setupManagerProvider = setupManagerProvider;
  }

  @Override
  public IPCBleConfigurationFailedViewModel get() {
    // The provider is queried on each call, so whether view models share one manager depends on
    // the provider's binding and not on this factory.
    return newInstance(setupManagerProvider.get());
  }

  public static IPCBleConfigurationFailedViewModel_Factory create(
      Provider<IPCSetupManager> setupManagerProvider) {
    return new IPCBleConfigurationFailedViewModel_Factory(setupManagerProvider);
  }

  public static IPCBleConfigurationFailedViewModel newInstance(IPCSetupManager setupManager) {
    return new IPCBleConfigurationFailedViewModel(setupManager);
  }
}
