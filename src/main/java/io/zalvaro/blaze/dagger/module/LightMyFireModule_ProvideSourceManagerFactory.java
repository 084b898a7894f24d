/*
 * Supplies the core SourceManager by letting LightMyFireModule.provideSourceManager combine the
 * core TopologyManager with the meta-side SourceManagerMeta and the IPC-side SourceManagerIPC.
 * Each get() pulls all three from their providers and calls the module method once. The module
 * method decides how they are combined.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.ipcontrol.source.SourceManagerIPC;
import io.zalvaro.lightmyfire.meta.source.SourceManagerMeta;

public final class LightMyFireModule_ProvideSourceManagerFactory implements Factory<SourceManager> {
  private final LightMyFireModule module;

  /**
   * Holds the core TopologyManager type, while the IPC source manager it is combined with was
   * built from a TopologyManagerIPC.
   */
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<SourceManagerMeta> metaSourceManagerProvider;

  private final Provider<SourceManagerIPC> ipcSourceManagerProvider;

  private LightMyFireModule_ProvideSourceManagerFactory(
      LightMyFireModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManagerMeta> metaSourceManagerProvider,
      Provider<SourceManagerIPC> ipcSourceManagerProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
    this.metaSourceManagerProvider = metaSourceManagerProvider;
    this.ipcSourceManagerProvider = ipcSourceManagerProvider;
  }

  @Override
  public SourceManager get() {
    // Dependencies resolve in the order topology, meta, IPC. An exception from an earlier provider
    // prevents the later source managers from being created on this call.
    return provideSourceManager(module, topologyManagerProvider.get(), metaSourceManagerProvider.get(), ipcSourceManagerProvider.get());
  }

  public static LightMyFireModule_ProvideSourceManagerFactory create(LightMyFireModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManagerMeta> metaSourceManagerProvider,
      Provider<SourceManagerIPC> ipcSourceManagerProvider) {
    return new LightMyFireModule_ProvideSourceManagerFactory(module, topologyManagerProvider, metaSourceManagerProvider, ipcSourceManagerProvider);
  }

  public static SourceManager provideSourceManager(LightMyFireModule instance,
      TopologyManager topologyManager, SourceManagerMeta metaSourceManager,
      SourceManagerIPC ipcSourceManager) {
    // Rejects a null SourceManager from the module by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSourceManager(topologyManager, metaSourceManager, ipcSourceManager));
  }
}
