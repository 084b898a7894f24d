/*
 * Builds an AudioSettingsManagerIPC from a DeviceManager and a TopologyManagerIPC through
 * LightMyFireModule, the same two inputs the AssistantManagerIPC factory takes. create stores the
 * module and both Providers. Each get call resolves the device manager first and then the topology
 * manager, and the static method calls the module and rejects a null result with
 * NullPointerException.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.audio.AudioSettingsManagerIPC;
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager;
import io.zalvaro.lightmyfire.ipcontrol.topology.TopologyManagerIPC;

public final class LightMyFireModule_ProvideAudioSettingsManagerIPCFactory implements Factory<AudioSettingsManagerIPC> {
  private final LightMyFireModule module;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<TopologyManagerIPC> topologyManagerProvider;

  private LightMyFireModule_ProvideAudioSettingsManagerIPCFactory(LightMyFireModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<TopologyManagerIPC> topologyManagerProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public AudioSettingsManagerIPC get() {
    // The two values are fetched on each call and not stored, so this factory keeps no instance
    // between calls.
    return provideAudioSettingsManagerIPC(module, deviceManagerProvider.get(), topologyManagerProvider.get());
  }

  public static LightMyFireModule_ProvideAudioSettingsManagerIPCFactory create(
      LightMyFireModule module, Provider<DeviceManager> deviceManagerProvider,
      Provider<TopologyManagerIPC> topologyManagerProvider) {
    return new LightMyFireModule_ProvideAudioSettingsManagerIPCFactory(module, deviceManagerProvider, topologyManagerProvider);
  }

  /**
   * Can be called without a factory instance, given a module and both managers already resolved.
   */
  public static AudioSettingsManagerIPC provideAudioSettingsManagerIPC(LightMyFireModule instance,
      DeviceManager deviceManager, TopologyManagerIPC topologyManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioSettingsManagerIPC(deviceManager, topologyManager));
  }
}
