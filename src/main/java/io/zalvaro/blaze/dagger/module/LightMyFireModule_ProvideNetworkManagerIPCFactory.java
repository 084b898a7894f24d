/*
 * Supplies a NetworkManagerIPC by passing a DeviceManager and the core TopologyManager to
 * LightMyFireModule.provideNetworkManagerIPC. The two dependencies are pulled from their providers
 * on each get(), and the module method runs every time.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.ipcontrol.network.NetworkManagerIPC;
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager;

public final class LightMyFireModule_ProvideNetworkManagerIPCFactory implements Factory<NetworkManagerIPC> {
  private final LightMyFireModule module;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * This is the core TopologyManager type, not the IPC-specific TopologyManagerIPC that the
   * source-manager factory receives.
   */
  private final Provider<TopologyManager> topologyManagerProvider;

  private LightMyFireModule_ProvideNetworkManagerIPCFactory(
      LightMyFireModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<TopologyManager> topologyManagerProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public NetworkManagerIPC get() {
    // The DeviceManager is resolved first, then the TopologyManager, matching the argument order
    // of the module method.
    return provideNetworkManagerIPC(module, deviceManagerProvider.get(), topologyManagerProvider.get());
  }

  public static LightMyFireModule_ProvideNetworkManagerIPCFactory create(
      LightMyFireModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<TopologyManager> topologyManagerProvider) {
    return new LightMyFireModule_ProvideNetworkManagerIPCFactory(module, deviceManagerProvider, topologyManagerProvider);
  }

  public static NetworkManagerIPC provideNetworkManagerIPC(LightMyFireModule instance,
      DeviceManager deviceManager, TopologyManager topologyManager) {
    // Guarantees a non-null NetworkManagerIPC by throwing a NullPointerException if the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkManagerIPC(deviceManager, topologyManager));
  }
}
