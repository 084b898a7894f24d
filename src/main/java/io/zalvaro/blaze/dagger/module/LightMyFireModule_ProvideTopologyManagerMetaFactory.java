/*
 * Builds a TopologyManagerMeta from five inputs: the Topology, the installation DeviceManager, a
 * SynchronizabilityMonitor, a ConfigurationManager and a HostMonitor. create stores one provider
 * for each of them, next to the module. get reads them in that order and passes the values to the
 * static provideTopologyManagerMeta, which calls the module and throws a NullPointerException if
 * it returns null. No instance is kept, so repeated get calls build a new one each time.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.cometogether.SynchronizabilityMonitor;
import io.zalvaro.imaslave4u.ConfigurationManager;
import io.zalvaro.lightmyfire.meta.topology.TopologyManagerMeta;
import io.zalvaro.masterofpuppets.Topology;
import io.zalvaro.whatsup.HostMonitor;

/**
 * Builds TopologyManagerMeta. DeviceManager here is the io.zalvaro.blaze.installation type and
 * ConfigurationManager is the io.dvlt.imaslave4u type. A different import with the same simple
 * name would point at another type.
 */
public final class LightMyFireModule_ProvideTopologyManagerMetaFactory implements Factory<TopologyManagerMeta> {
  private final LightMyFireModule module;

  /**
   * Provider fields are read only inside get; constructing the factory touches none of them.
   */
  private final Provider<Topology> mopTopologyProvider;

  private final Provider<DeviceManager> blazeDeviceManagerProvider;

  private final Provider<SynchronizabilityMonitor> synchronizabilityMonitorProvider;

  private final Provider<ConfigurationManager> imaSlave4UManagerProvider;

  private final Provider<HostMonitor> hostMonitorProvider;

  /**
   * Private; create is the only way to get an instance, and it passes all six arguments in the
   * same order without null checks.
   */
  private LightMyFireModule_ProvideTopologyManagerMetaFactory(
      LightMyFireModule module,
      Provider<Topology> mopTopologyProvider,
      Provider<DeviceManager> blazeDeviceManagerProvider,
      Provider<SynchronizabilityMonitor> synchronizabilityMonitorProvider,
      Provider<ConfigurationManager> imaSlave4UManagerProvider,
      Provider<HostMonitor> hostMonitorProvider) {
    this.module = module;
    this.mopTopologyProvider = mopTopologyProvider;
    this.blazeDeviceManagerProvider = blazeDeviceManagerProvider;
    this.synchronizabilityMonitorProvider = synchronizabilityMonitorProvider;
    this.imaSlave4UManagerProvider = imaSlave4UManagerProvider;
    this.hostMonitorProvider = hostMonitorProvider;
  }

  @Override
  public TopologyManagerMeta get() {
    // A provider that throws ends get before the module runs, and the providers after it in this
    // list are never read.
    return provideTopologyManagerMeta(
        module,
        mopTopologyProvider.get(),
        blazeDeviceManagerProvider.get(),
        synchronizabilityMonitorProvider.get(),
        imaSlave4UManagerProvider.get(),
        hostMonitorProvider.get());
  }

  public static LightMyFireModule_ProvideTopologyManagerMetaFactory create(
      LightMyFireModule module,
      Provider<Topology> mopTopologyProvider,
      Provider<DeviceManager> blazeDeviceManagerProvider,
      Provider<SynchronizabilityMonitor> synchronizabilityMonitorProvider,
      Provider<ConfigurationManager> imaSlave4UManagerProvider,
      Provider<HostMonitor> hostMonitorProvider) {
    return new LightMyFireModule_ProvideTopologyManagerMetaFactory(
        module,
        mopTopologyProvider,
        blazeDeviceManagerProvider,
        synchronizabilityMonitorProvider,
        imaSlave4UManagerProvider,
        hostMonitorProvider);
  }

  /**
   * Static form that get delegates to; code that already holds the five values can call it
   * directly and still gets the null check on the module's result.
   */
  public static TopologyManagerMeta provideTopologyManagerMeta(
      LightMyFireModule instance,
      Topology mopTopology,
      DeviceManager blazeDeviceManager,
      SynchronizabilityMonitor synchronizabilityMonitor,
      ConfigurationManager imaSlave4UManager,
      HostMonitor hostMonitor) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTopologyManagerMeta(
            mopTopology,
            blazeDeviceManager,
            synchronizabilityMonitor,
            imaSlave4UManager,
            hostMonitor));
  }
}
