/*
 * Builds a GroupManager from a Topology using InstallationModule.provideGroupManager. create()
 * stores the module and a Topology provider. Each get() first resolves the Topology and then
 * passes it to the static helper, which calls the module and rejects a null result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.cometogether.GroupManager;
import io.zalvaro.masterofpuppets.Topology;

public final class InstallationModule_ProvideGroupManagerFactory implements Factory<GroupManager> {
  private final InstallationModule module;

  private final Provider<Topology> topologyProvider;

  private InstallationModule_ProvideGroupManagerFactory(InstallationModule module,
      Provider<Topology> topologyProvider) {
    this.module = module;
    this.topologyProvider = topologyProvider;
  }

  @Override
  public GroupManager get() {
    // The Topology is fetched anew on every get(), before the module runs. If the provider throws,
    // the module is never called.
    return provideGroupManager(module, topologyProvider.get());
  }

  public static InstallationModule_ProvideGroupManagerFactory create(InstallationModule module,
      Provider<Topology> topologyProvider) {
    return new InstallationModule_ProvideGroupManagerFactory(module, topologyProvider);
  }

  public static GroupManager provideGroupManager(InstallationModule module, Topology topology) {
    return Preconditions.checkNotNullFromProvides(module.provideGroupManager(topology));
  }
}
