/*
 * Supplies a SourceManagerIPC by passing a DeviceManager and a TopologyManagerIPC to
 * LightMyFireModule.provideSourceManagerIPC. Both providers are stored at creation and resolved
 * only when get() runs. The resulting instance is one input to the core SourceManager factory.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.source.SourceManagerIPC;
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager;
import io.zalvaro.lightmyfire.ipcontrol.topology.TopologyManagerIPC;

public final class LightMyFireModule_ProvideSourceManagerIPCFactory implements Factory<SourceManagerIPC> {
  private final LightMyFireModule module;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * Typed as TopologyManagerIPC, not the core TopologyManager used by the NetworkManagerIPC
   * factory, even though the field name does not say so.
   */
  private final Provider<TopologyManagerIPC> topologyManagerProvider;

  private LightMyFireModule_ProvideSourceManagerIPCFactory(
      LightMyFireModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<TopologyManagerIPC> topologyManagerProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public SourceManagerIPC get() {
    // The DeviceManager is requested before the TopologyManagerIPC, following the module method's
    // parameter order.
    return provideSourceManagerIPC(module, deviceManagerProvider.get(), topologyManagerProvider.get());
  }

  public static LightMyFireModule_ProvideSourceManagerIPCFactory create(LightMyFireModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<TopologyManagerIPC> topologyManagerProvider) {
    return new LightMyFireModule_ProvideSourceManagerIPCFactory(module, deviceManagerProvider, topologyManagerProvider);
  }

  public static SourceManagerIPC provideSourceManagerIPC(LightMyFireModule instance,
      DeviceManager deviceManager, TopologyManagerIPC topologyManager) {
    // Converts a null module result into a NullPointerException so the IPC source manager handed
    // out is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideSourceManagerIPC(deviceManager, topologyManager));
  }
}
