/*
 * Supplies IPCSetupSuccessPresenter objects by pairing a SetupModule with a Provider of
 * IPCSetupManager, calling the module's provideIPCDeviceReadyPresenter to build each one. Every
 * get call fetches a fresh IPCSetupManager from the provider and keeps nothing between calls.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSetupSuccessPresenter;
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager;

public final class SetupModule_ProvideIPCDeviceReadyPresenterFactory implements Factory<IPCSetupSuccessPresenter> {
    private final SetupModule module;

    private final Provider<IPCSetupManager> ipcSetupManagerProvider;

    private SetupModule_ProvideIPCDeviceReadyPresenterFactory(SetupModule module, Provider<IPCSetupManager> ipcSetupManagerProvider) {
        this.module = module;
        this.ipcSetupManagerProvider = ipcSetupManagerProvider;
    }

    @Override
    public IPCSetupSuccessPresenter get() {
        return provideIPCDeviceReadyPresenter(module, ipcSetupManagerProvider.get());
    }

    public static SetupModule_ProvideIPCDeviceReadyPresenterFactory create(SetupModule module, Provider<IPCSetupManager> ipcSetupManagerProvider) {
        return new SetupModule_ProvideIPCDeviceReadyPresenterFactory(module, ipcSetupManagerProvider);
    }

    public static IPCSetupSuccessPresenter provideIPCDeviceReadyPresenter(SetupModule instance, IPCSetupManager ipcSetupManager) {
        // checkNotNullFromProvides throws NullPointerException on a null result, so callers of get
        // never see null.
        return Preconditions.checkNotNullFromProvides(instance.provideIPCDeviceReadyPresenter(ipcSetupManager));
    }
}
