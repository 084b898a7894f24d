/*
 * Dagger members injector for PlaybackSourceManagerImp that holds four providers. On injectMembers
 * it pulls one value from each provider and writes it into the matching field through a public
 * static setter. The setters are independent, so a caller that already holds a dependency can set
 * just that field without any provider.
 */
package io.zalvaro.blaze.playback.base;

import dagger.MembersInjector;

import io.zalvaro.blaze.installation.LiveIsLifeConfigManager;
import io.zalvaro.blaze.installation.RoonMetadataManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.whatsup.HostMonitor;

import javax.inject.Provider;

public final class PlaybackSourceManagerImp_MembersInjector implements MembersInjector<PlaybackSourceManagerImp> {
  private final Provider<HostMonitor> hostMonitorProvider;

  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<LiveIsLifeConfigManager> liveIsLifeConfigManagerProvider;

  private final Provider<RoonMetadataManager> roonMetadataManagerProvider;

  /**
   * Providers are only stored here, not resolved, so constructing the injector triggers no
   * dependency lookups.
   */
  public PlaybackSourceManagerImp_MembersInjector(Provider<HostMonitor> hostMonitorProvider,
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<LiveIsLifeConfigManager> liveIsLifeConfigManagerProvider,
      Provider<RoonMetadataManager> roonMetadataManagerProvider) {
    this.hostMonitorProvider = hostMonitorProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.liveIsLifeConfigManagerProvider = liveIsLifeConfigManagerProvider;
    this.roonMetadataManagerProvider = roonMetadataManagerProvider;
  }

  public static MembersInjector<PlaybackSourceManagerImp> create(
      Provider<HostMonitor> hostMonitorProvider,
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<LiveIsLifeConfigManager> liveIsLifeConfigManagerProvider,
      Provider<RoonMetadataManager> roonMetadataManagerProvider) {
    return new PlaybackSourceManagerImp_MembersInjector(hostMonitorProvider, topologyManagerProvider, liveIsLifeConfigManagerProvider, roonMetadataManagerProvider);
  }

  @Override
  public void injectMembers(PlaybackSourceManagerImp instance) {
    // Fields are assigned one provider at a time in this order: host monitor, topology manager,
    // config manager, metadata manager. A failure in any get leaves the earlier fields set and the
    // later ones at their previous values.
    injectHostMonitor(instance, hostMonitorProvider.get());
    injectTopologyManager(instance, topologyManagerProvider.get());
    injectLiveIsLifeConfigManager(instance, liveIsLifeConfigManagerProvider.get());
    injectRoonMetadataManager(instance, roonMetadataManagerProvider.get());
  }

  public static void injectHostMonitor(PlaybackSourceManagerImp instance, HostMonitor hostMonitor) {
    // Each setter writes its field directly with no null check, so a null argument is stored
    // as-is, and these fields must not be private in the target class.
    instance.hostMonitor = hostMonitor;
  }

  public static void injectTopologyManager(PlaybackSourceManagerImp instance,
      BlazeTopologyManager topologyManager) {
    instance.topologyManager = topologyManager;
  }

  public static void injectLiveIsLifeConfigManager(PlaybackSourceManagerImp instance,
      LiveIsLifeConfigManager liveIsLifeConfigManager) {
    instance.liveIsLifeConfigManager = liveIsLifeConfigManager;
  }

  public static void injectRoonMetadataManager(PlaybackSourceManagerImp instance,
      RoonMetadataManager roonMetadataManager) {
    instance.roonMetadataManager = roonMetadataManager;
  }
}
