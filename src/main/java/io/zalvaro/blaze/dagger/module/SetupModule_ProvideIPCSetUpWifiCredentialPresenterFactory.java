/*
 * Supplies IPCWifiCredentialsPresenter objects by combining a SetupModule with providers of
 * IPCSetupManager and ConnectivityManager. Each get call resolves both dependencies and forwards
 * them to the module's provideIPCSetUpWifiCredentialPresenter. The factory keeps only the module
 * and providers, so every get call builds through the module again.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCWifiCredentialsPresenter;
import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager;

public final class SetupModule_ProvideIPCSetUpWifiCredentialPresenterFactory implements Factory<IPCWifiCredentialsPresenter> {
    private final SetupModule module;

    private final Provider<IPCSetupManager> ipcSetupManagerProvider;

    private final Provider<ConnectivityManager> connectivityManagerProvider;

    private SetupModule_ProvideIPCSetUpWifiCredentialPresenterFactory(SetupModule module, Provider<IPCSetupManager> ipcSetupManagerProvider, Provider<ConnectivityManager> connectivityManagerProvider) {
        this.module = module;
        this.ipcSetupManagerProvider = ipcSetupManagerProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
    }

    @Override
    public IPCWifiCredentialsPresenter get() {
        // The IPC setup manager is obtained first and the connectivity manager second; an
        // exception from either stops the call before the module is reached.
        return provideIPCSetUpWifiCredentialPresenter(module, ipcSetupManagerProvider.get(), connectivityManagerProvider.get());
    }

    public static SetupModule_ProvideIPCSetUpWifiCredentialPresenterFactory create(SetupModule module, Provider<IPCSetupManager> ipcSetupManagerProvider, Provider<ConnectivityManager> connectivityManagerProvider) {
        return new SetupModule_ProvideIPCSetUpWifiCredentialPresenterFactory(module, ipcSetupManagerProvider, connectivityManagerProvider);
    }

    public static IPCWifiCredentialsPresenter provideIPCSetUpWifiCredentialPresenter(SetupModule instance, IPCSetupManager ipcSetupManager, ConnectivityManager connectivityManager) {
        // The result passes through checkNotNullFromProvides, which throws NullPointerException
        // instead of returning null.
        return Preconditions.checkNotNullFromProvides(instance.provideIPCSetUpWifiCredentialPresenter(ipcSetupManager, connectivityManager));
    }
}
