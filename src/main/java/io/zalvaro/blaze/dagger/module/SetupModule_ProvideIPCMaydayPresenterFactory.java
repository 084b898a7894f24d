/*
 * Supplies an IPCSetupFailedPresenter by handing an IPCSetupManager, resolved from its provider on
 * each get() call, to the SetupModule method provideIPCMaydayPresenter. The static helper can also
 * be called directly with a ready IPCSetupManager, and either way a null from the module is
 * rejected with a NullPointerException.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSetupFailedPresenter;
import io.zalvaro.lightmyfire.setup.IPCSetupManager;

import javax.inject.Provider;

public final class SetupModule_ProvideIPCMaydayPresenterFactory implements Factory<IPCSetupFailedPresenter> {
  private final SetupModule module;

  private final Provider<IPCSetupManager> ipcSetupManagerProvider;

  public SetupModule_ProvideIPCMaydayPresenterFactory(SetupModule module,
      Provider<IPCSetupManager> ipcSetupManagerProvider) {
    this.module = module;
    this.ipcSetupManagerProvider = ipcSetupManagerProvider;
  }

  @Override
  public IPCSetupFailedPresenter get() {
    return provideIPCMaydayPresenter(module, ipcSetupManagerProvider.get());
  }

  public static SetupModule_ProvideIPCMaydayPresenterFactory create(SetupModule module,
      Provider<IPCSetupManager> ipcSetupManagerProvider) {
    // Equivalent to the constructor, offered as a static entry point for wiring code.
    return new SetupModule_ProvideIPCMaydayPresenterFactory(module, ipcSetupManagerProvider);
  }

  public static IPCSetupFailedPresenter provideIPCMaydayPresenter(SetupModule instance,
      IPCSetupManager ipcSetupManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideIPCMaydayPresenter(ipcSetupManager));
  }
}
