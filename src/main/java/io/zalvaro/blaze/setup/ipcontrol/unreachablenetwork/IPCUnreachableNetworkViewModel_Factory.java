/*
 * Builds IPCUnreachableNetworkViewModel instances for Dagger. create wraps a provider of
 * IPCSetupManager; each get call takes a manager from that provider and hands it to newInstance,
 * which calls the view model's constructor.
 */
package io.zalvaro.blaze.setup.ipcontrol.unreachablenetwork;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager;

public final class IPCUnreachableNetworkViewModel_Factory implements Factory<IPCUnreachableNetworkViewModel> {
  private final Provider<IPCSetupManager> setupManagerProvider;

  private IPCUnreachableNetworkViewModel_Factory(Provider<IPCSetupManager> setupManagerProvider) {
    this.setupManagerProvider = setupManagerProvider;
  }

  @Override
  public IPCUnreachableNetworkViewModel get() {
    // A new view model is built on every call; whether the manager is shared depends on how the
    // provider is scoped.
    return newInstance(setupManagerProvider.get());
  }

  public static IPCUnreachableNetworkViewModel_Factory create(
      Provider<IPCSetupManager> setupManagerProvider) {
    return new IPCUnreachableNetworkViewModel_Factory(setupManagerProvider);
  }

  public static IPCUnreachableNetworkViewModel newInstance(IPCSetupManager setupManager) {
    return new IPCUnreachableNetworkViewModel(setupManager);
  }
}
