/*
 * Builds a BlazeTopologyManager from a Topology, a DeviceManager and a GroupManager. get()
 * resolves the three providers and hands the values to the module's provideTopologyManager, and
 * the static provideTopologyManager adds a null check on the result. Nothing is cached, so each
 * get() yields whatever the module method returns for that call.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.cometogether.GroupManager;
import io.zalvaro.masterofpuppets.Topology;

import javax.inject.Provider;

public final class InstallationModule_ProvideTopologyManagerFactory implements Factory<BlazeTopologyManager> {
  private final InstallationModule module;

  /**
   * Held as Providers rather than instances so the values are obtained only when get() runs, not
   * when the factory is built.
   */
  private final Provider<Topology> topologyProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<GroupManager> groupManagerProvider;

  public InstallationModule_ProvideTopologyManagerFactory(InstallationModule module,
      Provider<Topology> topologyProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<GroupManager> groupManagerProvider) {
    this.module = module;
    this.topologyProvider = topologyProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.groupManagerProvider = groupManagerProvider;
  }

  @Override
  public BlazeTopologyManager get() {
    return provideTopologyManager(module, topologyProvider.get(), deviceManagerProvider.get(), groupManagerProvider.get());
  }

  public static InstallationModule_ProvideTopologyManagerFactory create(InstallationModule module,
      Provider<Topology> topologyProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<GroupManager> groupManagerProvider) {
    return new InstallationModule_ProvideTopologyManagerFactory(module, topologyProvider, deviceManagerProvider, groupManagerProvider);
  }

  public static BlazeTopologyManager provideTopologyManager(InstallationModule instance,
      Topology topology, DeviceManager deviceManager, GroupManager groupManager) {
    // Only the result is checked for null, and a null result throws NullPointerException; the
    // three arguments are passed to the module as received.
    return Preconditions.checkNotNullFromProvides(instance.provideTopologyManager(topology, deviceManager, groupManager));
  }
}
