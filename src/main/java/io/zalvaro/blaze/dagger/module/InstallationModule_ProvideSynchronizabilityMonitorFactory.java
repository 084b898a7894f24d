/*
 * Builds a SynchronizabilityMonitor from a Topology using
 * InstallationModule.provideSynchronizabilityMonitor. Its shape is the same as the GroupManager
 * factory: create() stores the module and a Topology provider. Each get() resolves the Topology
 * and then calls the static helper, which rejects a null from the module.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.cometogether.SynchronizabilityMonitor;
import io.zalvaro.masterofpuppets.Topology;

public final class InstallationModule_ProvideSynchronizabilityMonitorFactory
    implements Factory<SynchronizabilityMonitor> {
  private final InstallationModule module;

  private final Provider<Topology> topologyProvider;

  private InstallationModule_ProvideSynchronizabilityMonitorFactory(InstallationModule module,
      Provider<Topology> topologyProvider) {
    this.module = module;
    this.topologyProvider = topologyProvider;
  }

  @Override
  public SynchronizabilityMonitor get() {
    // The Topology is taken from the provider on every call, so it reflects whatever that provider
    // returns at that moment.
    return provideSynchronizabilityMonitor(module, topologyProvider.get());
  }

  public static InstallationModule_ProvideSynchronizabilityMonitorFactory create(InstallationModule module,
      Provider<Topology> topologyProvider) {
    return new InstallationModule_ProvideSynchronizabilityMonitorFactory(module, topologyProvider);
  }

  public static SynchronizabilityMonitor provideSynchronizabilityMonitor(InstallationModule module,
      Topology topology) {
    return Preconditions.checkNotNullFromProvides(module.provideSynchronizabilityMonitor(topology));
  }
}
