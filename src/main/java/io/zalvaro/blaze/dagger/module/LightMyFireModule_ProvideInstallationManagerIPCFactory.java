/*
 * Supplies an InstallationManagerIPC that LightMyFireModule makes from a DeviceManager and a
 * TopologyManager. create puts the module and the two providers into a new factory. Each get call
 * then fetches one DeviceManager and one TopologyManager, in that order, and passes them to the
 * static provideInstallationManagerIPC. That method calls the module and rejects a null result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.ipcontrol.installation.InstallationManagerIPC;
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager;

public final class LightMyFireModule_ProvideInstallationManagerIPCFactory implements Factory<InstallationManagerIPC> {
  private final LightMyFireModule module;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private LightMyFireModule_ProvideInstallationManagerIPCFactory(LightMyFireModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<TopologyManager> topologyManagerProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public InstallationManagerIPC get() {
    // No instance is kept here, so repeated get calls ask both providers and the module again each
    // time.
    return provideInstallationManagerIPC(module, deviceManagerProvider.get(), topologyManagerProvider.get());
  }

  public static LightMyFireModule_ProvideInstallationManagerIPCFactory create(LightMyFireModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<TopologyManager> topologyManagerProvider) {
    return new LightMyFireModule_ProvideInstallationManagerIPCFactory(module, deviceManagerProvider, topologyManagerProvider);
  }

  public static InstallationManagerIPC provideInstallationManagerIPC(LightMyFireModule instance,
      DeviceManager deviceManager, TopologyManager topologyManager) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.provideInstallationManagerIPC(deviceManager, topologyManager));
  }
}
