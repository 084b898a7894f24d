/*
 * Dagger factory that builds IPCSetupPresenterImp from five injected managers. The constructor
 * stores one provider per dependency. get resolves all five providers and hands the results to
 * newInstance, which calls the presenter's constructor. create is a static alias for the
 * constructor, and newInstance can be used on its own when the dependencies are already in hand.
 */
package io.zalvaro.blaze.setup.ipcontrol.presenter;

import dagger.internal.Factory;

import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.lightmyfire.setup.IPCSetupManager;
import io.zalvaro.lightmyfire.topology.TopologyManager;
import io.zalvaro.lightmyfire.topology.ipcontrol.DeviceManager;
import io.zalvaro.myfavoritethings.permission.PermissionManager;

import javax.inject.Provider;

public final class IPCSetupPresenterImp_Factory implements Factory<IPCSetupPresenterImp> {
  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<IPCSetupManager> ipcSetupManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  public IPCSetupPresenterImp_Factory(Provider<PermissionManager> permissionManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<IPCSetupManager> ipcSetupManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<TopologyManager> topologyManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.ipcSetupManagerProvider = ipcSetupManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public IPCSetupPresenterImp get() {
    // Each call resolves every provider and builds a new presenter; this factory caches nothing,
    // so any sharing depends on how the providers themselves are scoped.
    return newInstance(permissionManagerProvider.get(), connectivityManagerProvider.get(), ipcSetupManagerProvider.get(), deviceManagerProvider.get(), topologyManagerProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and only forwards them.
   */
  public static IPCSetupPresenterImp_Factory create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<IPCSetupManager> ipcSetupManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<TopologyManager> topologyManagerProvider) {
    return new IPCSetupPresenterImp_Factory(permissionManagerProvider, connectivityManagerProvider, ipcSetupManagerProvider, deviceManagerProvider, topologyManagerProvider);
  }

  /**
   * Argument order must match the presenter constructor: permission, connectivity, IPC setup,
   * device, topology. All five types differ, so passing two of them in the wrong slots fails to
   * compile.
   */
  public static IPCSetupPresenterImp newInstance(PermissionManager permissionManager,
      ConnectivityManager connectivityManager, IPCSetupManager ipcSetupManager,
      DeviceManager deviceManager, TopologyManager topologyManager) {
    return new IPCSetupPresenterImp(permissionManager, connectivityManager, ipcSetupManager, deviceManager, topologyManager);
  }
}
