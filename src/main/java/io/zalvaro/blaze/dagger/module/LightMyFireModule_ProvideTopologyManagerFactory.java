/*
 * Obtains the TopologyManager by giving the module both a TopologyManagerMeta and a
 * TopologyManagerIPC. The module method decides what to return; this code only passes both values
 * in. Each get resolves the two providers, meta first, then calls provideTopologyManager, which
 * turns a null result into a NullPointerException.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.ipcontrol.topology.TopologyManagerIPC;
import io.zalvaro.lightmyfire.meta.topology.TopologyManagerMeta;

public final class LightMyFireModule_ProvideTopologyManagerFactory implements Factory<TopologyManager> {
  private final LightMyFireModule module;

  private final Provider<TopologyManagerMeta> metaTopologyProvider;

  private final Provider<TopologyManagerIPC> ipcTopologyProvider;

  private LightMyFireModule_ProvideTopologyManagerFactory(
      LightMyFireModule module,
      Provider<TopologyManagerMeta> metaTopologyProvider,
      Provider<TopologyManagerIPC> ipcTopologyProvider) {
    this.module = module;
    this.metaTopologyProvider = metaTopologyProvider;
    this.ipcTopologyProvider = ipcTopologyProvider;
  }

  @Override
  public TopologyManager get() {
    // Both implementations are requested on every call, whatever the module then does with them,
    // so building a TopologyManager always reads both providers.
    return provideTopologyManager(module, metaTopologyProvider.get(), ipcTopologyProvider.get());
  }

  public static LightMyFireModule_ProvideTopologyManagerFactory create(
      LightMyFireModule module,
      Provider<TopologyManagerMeta> metaTopologyProvider,
      Provider<TopologyManagerIPC> ipcTopologyProvider) {
    return new LightMyFireModule_ProvideTopologyManagerFactory(
        module, metaTopologyProvider, ipcTopologyProvider);
  }

  public static TopologyManager provideTopologyManager(
      LightMyFireModule instance,
      TopologyManagerMeta metaTopology,
      TopologyManagerIPC ipcTopology) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTopologyManager(metaTopology, ipcTopology));
  }
}
