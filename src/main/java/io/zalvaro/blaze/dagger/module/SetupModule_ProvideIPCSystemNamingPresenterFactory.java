/*
 * Supplies IPCSystemNamePresenter objects from a SetupModule and providers of IPCSetupManager,
 * TopologyManager and ResourcesProvider, building each one through the module's
 * provideIPCSystemNamingPresenter. Each get call resolves all three dependencies afresh, and
 * nothing is stored between calls.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSystemNamePresenter;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager;
import io.zalvaro.myfavoritethings.resources.ResourcesProvider;

public final class SetupModule_ProvideIPCSystemNamingPresenterFactory implements Factory<IPCSystemNamePresenter> {
    private final SetupModule module;

    private final Provider<IPCSetupManager> ipcSetupManagerProvider;

    private final Provider<TopologyManager> topologyManagerProvider;

    /**
     * Its get call yields a ResourcesProvider instance, which is passed on as the third argument
     * to the module.
     */
    private final Provider<ResourcesProvider> resourcesProvider;

    private SetupModule_ProvideIPCSystemNamingPresenterFactory(SetupModule module, Provider<IPCSetupManager> ipcSetupManagerProvider, Provider<TopologyManager> topologyManagerProvider, Provider<ResourcesProvider> resourcesProvider) {
        this.module = module;
        this.ipcSetupManagerProvider = ipcSetupManagerProvider;
        this.topologyManagerProvider = topologyManagerProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public IPCSystemNamePresenter get() {
        // Order is IPC setup manager, topology manager, then resources; a throw from an earlier
        // provider means the later ones and the module are not called.
        return provideIPCSystemNamingPresenter(module, ipcSetupManagerProvider.get(), topologyManagerProvider.get(), resourcesProvider.get());
    }

    public static SetupModule_ProvideIPCSystemNamingPresenterFactory create(SetupModule module, Provider<IPCSetupManager> ipcSetupManagerProvider, Provider<TopologyManager> topologyManagerProvider, Provider<ResourcesProvider> resourcesProvider) {
        return new SetupModule_ProvideIPCSystemNamingPresenterFactory(module, ipcSetupManagerProvider, topologyManagerProvider, resourcesProvider);
    }

    public static IPCSystemNamePresenter provideIPCSystemNamingPresenter(SetupModule instance, IPCSetupManager ipcSetupManager, TopologyManager topologyManager, ResourcesProvider resourcesProvider) {
        // The module's result is checked for null by checkNotNullFromProvides, which throws
        // NullPointerException in that case.
        return Preconditions.checkNotNullFromProvides(instance.provideIPCSystemNamingPresenter(ipcSetupManager, topologyManager, resourcesProvider));
    }
}
