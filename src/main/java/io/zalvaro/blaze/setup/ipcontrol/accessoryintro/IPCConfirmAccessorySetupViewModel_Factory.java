/*
 * Builds IPCConfirmAccessorySetupViewModel objects for Dagger. get pulls an IPCSetupManager from
 * the stored provider and passes it to newInstance, which calls the view model's constructor.
 * create only wraps the provider, so no view model exists until get is called.
 */
package io.zalvaro.blaze.setup.ipcontrol.accessoryintro;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager;

public final class IPCConfirmAccessorySetupViewModel_Factory implements Factory<IPCConfirmAccessorySetupViewModel> {
  private final Provider<IPCSetupManager> setupManagerProvider;

  private IPCConfirmAccessorySetupViewModel_Factory(
      Provider<IPCSetupManager> setupManagerProvider) {
    this.setupManagerProvider = setupManagerProvider;
  }

  @Override
  public IPCConfirmAccessorySetupViewModel get() {
    // Every get builds a new view model; nothing is cached here.
    return newInstance(setupManagerProvider.get());
  }

  public static IPCConfirmAccessorySetupViewModel_Factory create(
      Provider<IPCSetupManager> setupManagerProvider) {
    return new IPCConfirmAccessorySetupViewModel_Factory(setupManagerProvider);
  }

  public static IPCConfirmAccessorySetupViewModel newInstance(IPCSetupManager setupManager) {
    return new IPCConfirmAccessorySetupViewModel(setupManager);
  }
}
