/*
 * Fills the host monitor, topology manager and LiveIsLife configuration manager fields of a
 * PlaybackSourceManagerImp from three providers held since construction. injectMembers fetches one
 * value from each provider per call and writes them in that order through the matching static
 * helpers, each a bare field assignment with no null check. The injector keeps no per-instance
 * state, so it can fill any number of instances.
 */
package io.zalvaro.blaze.playback;

import dagger.MembersInjector;

import io.zalvaro.blaze.installation.LiveIsLifeConfigManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.whatsup.HostMonitor;

import javax.inject.Provider;

public final class PlaybackSourceManagerImp_MembersInjector implements MembersInjector<PlaybackSourceManagerImp> {
  private final Provider<HostMonitor> hostMonitorProvider;

  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<LiveIsLifeConfigManager> liveIsLifeConfigManagerProvider;

  public PlaybackSourceManagerImp_MembersInjector(Provider<HostMonitor> hostMonitorProvider,
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<LiveIsLifeConfigManager> liveIsLifeConfigManagerProvider) {
    this.hostMonitorProvider = hostMonitorProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.liveIsLifeConfigManagerProvider = liveIsLifeConfigManagerProvider;
  }

  /**
   * Static factory matching the constructor's parameter order.
   */
  public static MembersInjector<PlaybackSourceManagerImp> create(
      Provider<HostMonitor> hostMonitorProvider,
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<LiveIsLifeConfigManager> liveIsLifeConfigManagerProvider) {
    return new PlaybackSourceManagerImp_MembersInjector(hostMonitorProvider, topologyManagerProvider, liveIsLifeConfigManagerProvider);
  }

  @Override
  public void injectMembers(PlaybackSourceManagerImp instance) {
    // Each get() runs once per injected instance; whether instances end up sharing a value depends
    // on the providers passed in.
    injectHostMonitor(instance, hostMonitorProvider.get());
    injectTopologyManager(instance, topologyManagerProvider.get());
    injectLiveIsLifeConfigManager(instance, liveIsLifeConfigManagerProvider.get());
  }

  /**
   * These helpers write the fields directly, so the fields must be visible within this package.
   */
  public static void injectHostMonitor(PlaybackSourceManagerImp instance, HostMonitor hostMonitor) {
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
}
