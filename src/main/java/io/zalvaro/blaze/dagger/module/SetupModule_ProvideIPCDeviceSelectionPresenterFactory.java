/*
 * Supplies IPCDeviceSelectionPresenter objects by combining a SetupModule with providers of
 * TopologyManager and IPCSetupManager. create stores them once, and each get call resolves both
 * dependencies and delegates to the module's provides method without caching the presenter.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCDeviceSelectionPresenter;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager;

public final class SetupModule_ProvideIPCDeviceSelectionPresenterFactory implements Factory<IPCDeviceSelectionPresenter> {
    private final SetupModule module;

    private final Provider<TopologyManager> topologyManagerProvider;

    private final Provider<IPCSetupManager> ipcSetupManagerProvider;

    private SetupModule_ProvideIPCDeviceSelectionPresenterFactory(SetupModule module, Provider<TopologyManager> topologyManagerProvider, Provider<IPCSetupManager> ipcSetupManagerProvider) {
        this.module = module;
        this.topologyManagerProvider = topologyManagerProvider;
        this.ipcSetupManagerProvider = ipcSetupManagerProvider;
    }

    @Override
    public IPCDeviceSelectionPresenter get() {
        // The topology manager is fetched before the IPC setup manager because arguments run left
        // to right; if the first fetch throws, the second provider is left untouched.
        return provideIPCDeviceSelectionPresenter(module, topologyManagerProvider.get(), ipcSetupManagerProvider.get());
    }

    public static SetupModule_ProvideIPCDeviceSelectionPresenterFactory create(SetupModule module, Provider<TopologyManager> topologyManagerProvider, Provider<IPCSetupManager> ipcSetupManagerProvider) {
        return new SetupModule_ProvideIPCDeviceSelectionPresenterFactory(module, topologyManagerProvider, ipcSetupManagerProvider);
    }

    public static IPCDeviceSelectionPresenter provideIPCDeviceSelectionPresenter(SetupModule instance, TopologyManager topologyManager, IPCSetupManager ipcSetupManager) {
        // Callers that already hold both managers can use this static method directly; a null from
        // the module still ends in NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideIPCDeviceSelectionPresenter(topologyManager, ipcSetupManager));
    }
}
