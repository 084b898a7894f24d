/*
 * Builds an AssistantManagerIPC from a DeviceManager and a TopologyManagerIPC through
 * LightMyFireModule. create stores the module with one Provider per input. Each get call resolves
 * the device manager, then the topology manager, and the static method calls the module and throws
 * NullPointerException if it returns null. The AssistantManager factory takes this type as its
 * input.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.assistants.AssistantManagerIPC;
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager;
import io.zalvaro.lightmyfire.ipcontrol.topology.TopologyManagerIPC;

public final class LightMyFireModule_ProvideAssistantManagerIPCFactory implements Factory<AssistantManagerIPC> {
  private final LightMyFireModule module;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * Typed as the IPC-level TopologyManagerIPC, not the core TopologyManager that the Alexa
   * configuration factory uses.
   */
  private final Provider<TopologyManagerIPC> topologyManagerProvider;

  private LightMyFireModule_ProvideAssistantManagerIPCFactory(LightMyFireModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<TopologyManagerIPC> topologyManagerProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public AssistantManagerIPC get() {
    return provideAssistantManagerIPC(module, deviceManagerProvider.get(), topologyManagerProvider.get());
  }

  public static LightMyFireModule_ProvideAssistantManagerIPCFactory create(LightMyFireModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<TopologyManagerIPC> topologyManagerProvider) {
    return new LightMyFireModule_ProvideAssistantManagerIPCFactory(module, deviceManagerProvider, topologyManagerProvider);
  }

  public static AssistantManagerIPC provideAssistantManagerIPC(LightMyFireModule instance,
      DeviceManager deviceManager, TopologyManagerIPC topologyManager) {
    // The module receives exactly the two resolved values, and checkNotNullFromProvides passes a
    // non-null result through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideAssistantManagerIPC(deviceManager, topologyManager));
  }
}
