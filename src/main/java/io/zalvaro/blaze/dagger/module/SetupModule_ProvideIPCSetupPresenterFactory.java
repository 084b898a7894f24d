/*
 * Supplies IPCSetupPresenter objects from a SetupModule and five providers: PermissionManager,
 * ConnectivityManager, IPCSetupManager, DeviceManager and TopologyManager. create records the
 * providers once, and each get call resolves all five in this order before calling the module's
 * provideIPCSetupPresenter. No presenter is cached, so the module runs on every get call.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSetupPresenter;
import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager;
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager;
import io.zalvaro.myfavoritethings.permission.PermissionManager;

public final class SetupModule_ProvideIPCSetupPresenterFactory implements Factory<IPCSetupPresenter> {
    private final SetupModule module;

    private final Provider<PermissionManager> permissionManagerProvider;

    private final Provider<ConnectivityManager> connectivityManagerProvider;

    private final Provider<IPCSetupManager> ipcSetupManagerProvider;

    private final Provider<DeviceManager> deviceManagerProvider;

    private final Provider<TopologyManager> topologyManagerProvider;

    /**
     * Each provider is kept in its own final field and is only read later by get, so no dependency
     * is resolved while the factory is being built.
     */
    private SetupModule_ProvideIPCSetupPresenterFactory(SetupModule module, Provider<PermissionManager> permissionManagerProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<IPCSetupManager> ipcSetupManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<TopologyManager> topologyManagerProvider) {
        this.module = module;
        this.permissionManagerProvider = permissionManagerProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.ipcSetupManagerProvider = ipcSetupManagerProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.topologyManagerProvider = topologyManagerProvider;
    }

    @Override
    public IPCSetupPresenter get() {
        // With left-to-right evaluation, five provider calls run before the module is reached,
        // permission manager first and topology manager last; a throw from any of them skips the
        // rest and the module.
        return provideIPCSetupPresenter(module, permissionManagerProvider.get(), connectivityManagerProvider.get(), ipcSetupManagerProvider.get(), deviceManagerProvider.get(), topologyManagerProvider.get());
    }

    /**
     * The parameter order here matches the constructor and the module method, and since the five
     * element types differ, a misplaced argument fails to compile.
     */
    public static SetupModule_ProvideIPCSetupPresenterFactory create(SetupModule module, Provider<PermissionManager> permissionManagerProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<IPCSetupManager> ipcSetupManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<TopologyManager> topologyManagerProvider) {
        return new SetupModule_ProvideIPCSetupPresenterFactory(module, permissionManagerProvider, connectivityManagerProvider, ipcSetupManagerProvider, deviceManagerProvider, topologyManagerProvider);
    }

    public static IPCSetupPresenter provideIPCSetupPresenter(SetupModule instance, PermissionManager permissionManager, ConnectivityManager connectivityManager, IPCSetupManager ipcSetupManager, DeviceManager deviceManager, TopologyManager topologyManager) {
        // A null from the module is turned into a NullPointerException, so get returns a non-null
        // IPCSetupPresenter or throws.
        return Preconditions.checkNotNullFromProvides(instance.provideIPCSetupPresenter(permissionManager, connectivityManager, ipcSetupManager, deviceManager, topologyManager));
    }
}
