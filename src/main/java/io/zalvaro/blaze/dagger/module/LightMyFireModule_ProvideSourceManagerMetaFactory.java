/*
 * Supplies a SourceManagerMeta by reading six providers and passing their values, with the module,
 * to the module's provideSourceManagerMeta method. Callers get the factory from create, then call
 * get each time an instance is wanted. get resolves every dependency at that moment and keeps no
 * result, so two get calls run the module method twice. The static provideSourceManagerMeta is the
 * one place where the module is invoked and its result is checked for null, and get reaches the
 * module only through it.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blue.ConfigurationManager;
import io.zalvaro.lightmyfire.meta.source.SourceManagerMeta;
import io.zalvaro.lightmyfire.meta.source.aux.MetaAuxConfigurationMonitor;
import io.zalvaro.lightmyfire.meta.source.aux.MetaManoloConfigurationMonitor;
import io.zalvaro.lightmyfire.meta.topology.TopologyManagerMeta;
import io.zalvaro.masterofpuppets.Topology;
import io.zalvaro.roonraat.MetadataManager;

public final class LightMyFireModule_ProvideSourceManagerMetaFactory implements Factory<SourceManagerMeta> {
  /**
   * The module whose provideSourceManagerMeta builds the object; it is stored as given and never
   * replaced.
   */
  private final LightMyFireModule module;

  /**
   * Each provider field is read only in get, not in the constructor, so building the factory
   * requests no dependency.
   */
  private final Provider<TopologyManagerMeta> metaTopologyManagerProvider;

  private final Provider<Topology> metaTopologyProvider;

  private final Provider<ConfigurationManager> blueManagerProvider;

  private final Provider<MetadataManager> metadataManagerProvider;

  private final Provider<MetaManoloConfigurationMonitor> manoloConfigurationMonitorProvider;

  private final Provider<MetaAuxConfigurationMonitor> metaAuxConfigurationMonitorProvider;

  /**
   * Private, so instances come only from create; it stores the arguments without null checks, so a
   * null provider only fails once get calls it.
   */
  private LightMyFireModule_ProvideSourceManagerMetaFactory(
      LightMyFireModule module,
      Provider<TopologyManagerMeta> metaTopologyManagerProvider,
      Provider<Topology> metaTopologyProvider,
      Provider<ConfigurationManager> blueManagerProvider,
      Provider<MetadataManager> metadataManagerProvider,
      Provider<MetaManoloConfigurationMonitor> manoloConfigurationMonitorProvider,
      Provider<MetaAuxConfigurationMonitor> metaAuxConfigurationMonitorProvider) {
    this.module = module;
    this.metaTopologyManagerProvider = metaTopologyManagerProvider;
    this.metaTopologyProvider = metaTopologyProvider;
    this.blueManagerProvider = blueManagerProvider;
    this.metadataManagerProvider = metadataManagerProvider;
    this.manoloConfigurationMonitorProvider = manoloConfigurationMonitorProvider;
    this.metaAuxConfigurationMonitorProvider = metaAuxConfigurationMonitorProvider;
  }

  @Override
  public SourceManagerMeta get() {
    // Values are fetched left to right in the positions the module method takes them; a provider
    // that throws stops get before the module runs and before later providers are read.
    return provideSourceManagerMeta(
        module,
        metaTopologyManagerProvider.get(),
        metaTopologyProvider.get(),
        blueManagerProvider.get(),
        metadataManagerProvider.get(),
        manoloConfigurationMonitorProvider.get(),
        metaAuxConfigurationMonitorProvider.get());
  }

  public static LightMyFireModule_ProvideSourceManagerMetaFactory create(
      LightMyFireModule module,
      Provider<TopologyManagerMeta> metaTopologyManagerProvider,
      Provider<Topology> metaTopologyProvider,
      Provider<ConfigurationManager> blueManagerProvider,
      Provider<MetadataManager> metadataManagerProvider,
      Provider<MetaManoloConfigurationMonitor> manoloConfigurationMonitorProvider,
      Provider<MetaAuxConfigurationMonitor> metaAuxConfigurationMonitorProvider) {
    return new LightMyFireModule_ProvideSourceManagerMetaFactory(
        module,
        metaTopologyManagerProvider,
        metaTopologyProvider,
        blueManagerProvider,
        metadataManagerProvider,
        manoloConfigurationMonitorProvider,
        metaAuxConfigurationMonitorProvider);
  }

  /**
   * Takes values that are already resolved, so code holding them can build a SourceManagerMeta
   * without any providers.
   */
  public static SourceManagerMeta provideSourceManagerMeta(
      LightMyFireModule instance,
      TopologyManagerMeta metaTopologyManager,
      Topology metaTopology,
      ConfigurationManager blueManager,
      MetadataManager metadataManager,
      MetaManoloConfigurationMonitor manoloConfigurationMonitor,
      MetaAuxConfigurationMonitor metaAuxConfigurationMonitor) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // rather than passing null on to the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSourceManagerMeta(
            metaTopologyManager,
            metaTopology,
            blueManager,
            metadataManager,
            manoloConfigurationMonitor,
            metaAuxConfigurationMonitor));
  }
}
