/*
 * Supplies a TopologyManagerIPC by reading the DeviceManager provider and passing its value to the
 * module's provideTopologyManagerIPC. The factory holds no result, so each get returns whatever a
 * new call to the module returns. A null return is rejected by checkNotNullFromProvides with a
 * NullPointerException.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager;
import io.zalvaro.lightmyfire.ipcontrol.topology.TopologyManagerIPC;

/**
 * Builds TopologyManagerIPC from the ipcontrol.topology DeviceManager. That is a different type
 * from the io.zalvaro.blaze.installation DeviceManager used for TopologyManagerMeta.
 */
public final class LightMyFireModule_ProvideTopologyManagerIPCFactory implements Factory<TopologyManagerIPC> {
  private final LightMyFireModule module;

  private final Provider<DeviceManager> deviceManagerProvider;

  private LightMyFireModule_ProvideTopologyManagerIPCFactory(
      LightMyFireModule module, Provider<DeviceManager> deviceManagerProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public TopologyManagerIPC get() {
    return provideTopologyManagerIPC(module, deviceManagerProvider.get());
  }

  public static LightMyFireModule_ProvideTopologyManagerIPCFactory create(
      LightMyFireModule module, Provider<DeviceManager> deviceManagerProvider) {
    return new LightMyFireModule_ProvideTopologyManagerIPCFactory(module, deviceManagerProvider);
  }

  /**
   * Static form that get delegates to; code that already has a DeviceManager can call it directly
   * and still gets the null check on the module's result.
   */
  public static TopologyManagerIPC provideTopologyManagerIPC(
      LightMyFireModule instance, DeviceManager deviceManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTopologyManagerIPC(deviceManager));
  }
}
