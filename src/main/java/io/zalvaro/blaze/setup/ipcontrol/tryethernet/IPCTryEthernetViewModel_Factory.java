/*
 * Supplies IPCTryEthernetViewModel instances to Dagger. create wraps a provider of
 * IPCSetupManager. Each get call takes a manager from that provider and passes it to newInstance,
 * which calls the view model's constructor directly.
 */
package io.zalvaro.blaze.setup.ipcontrol.tryethernet;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager;

public final class IPCTryEthernetViewModel_Factory implements Factory<IPCTryEthernetViewModel> {
  private final Provider<IPCSetupManager> setupManagerProvider;

  private IPCTryEthernetViewModel_Factory(Provider<IPCSetupManager> setupManagerProvider) {
    this.setupManagerProvider = setupManagerProvider;
  }

  @Override
  public IPCTryEthernetViewModel get() {
    // The manager is requested on every call, so the provider's scoping decides whether separate
    // view models share one manager.
    return newInstance(setupManagerProvider.get());
  }

  public static IPCTryEthernetViewModel_Factory create(Provider<IPCSetupManager> setupManagerProvider) {
    return new IPCTryEthernetViewModel_Factory(setupManagerProvider);
  }

  public static IPCTryEthernetViewModel newInstance(IPCSetupManager setupManager) {
    return new IPCTryEthernetViewModel(setupManager);
  }
}
