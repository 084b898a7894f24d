/*
 * Supplies the masterofpuppets Topology by calling InstallationModule.provideTopology on each
 * get(), throwing NullPointerException if the module returns null. This is the type that the
 * GroupManager and SynchronizabilityMonitor factories request through their providers.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.masterofpuppets.Topology;

public final class InstallationModule_ProvideTopologyFactory implements Factory<Topology> {
  private final InstallationModule module;

  private InstallationModule_ProvideTopologyFactory(InstallationModule module) {
    this.module = module;
  }

  @Override
  public Topology get() {
    return provideTopology(module);
  }

  public static InstallationModule_ProvideTopologyFactory create(InstallationModule module) {
    return new InstallationModule_ProvideTopologyFactory(module);
  }

  public static Topology provideTopology(InstallationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideTopology());
  }
}
