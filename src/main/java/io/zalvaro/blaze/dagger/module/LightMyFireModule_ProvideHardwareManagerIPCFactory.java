/*
 * Creates a HardwareManagerIPC from a DeviceManager and a TopologyManagerIPC by calling
 * LightMyFireModule. The instance made by create keeps providers, not values. get resolves the
 * device manager first and then the topology manager. The static method calls the module and
 * checks its result for null.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.hardware.HardwareManagerIPC;
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager;
import io.zalvaro.lightmyfire.ipcontrol.topology.TopologyManagerIPC;

public final class LightMyFireModule_ProvideHardwareManagerIPCFactory implements Factory<HardwareManagerIPC> {
  private final LightMyFireModule module;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * The field is named topologyManagerProvider but typed to TopologyManagerIPC. Only the IPC
   * topology manager can be supplied here, not the core TopologyManager.
   */
  private final Provider<TopologyManagerIPC> topologyManagerProvider;

  private LightMyFireModule_ProvideHardwareManagerIPCFactory(LightMyFireModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<TopologyManagerIPC> topologyManagerProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public HardwareManagerIPC get() {
    return provideHardwareManagerIPC(module, deviceManagerProvider.get(), topologyManagerProvider.get());
  }

  public static LightMyFireModule_ProvideHardwareManagerIPCFactory create(LightMyFireModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<TopologyManagerIPC> topologyManagerProvider) {
    return new LightMyFireModule_ProvideHardwareManagerIPCFactory(module, deviceManagerProvider, topologyManagerProvider);
  }

  public static HardwareManagerIPC provideHardwareManagerIPC(LightMyFireModule instance,
      DeviceManager deviceManager, TopologyManagerIPC topologyManager) {
    // Throws a NullPointerException when the module returns null, so get always yields a non-null
    // instance.
    return Preconditions.checkNotNullFromProvides(instance.provideHardwareManagerIPC(deviceManager, topologyManager));
  }
}
