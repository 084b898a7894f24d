/*
 * Fills a WifiInstructionsActivity's five injected fields from providers stored by create. Each
 * injectMembers call asks every provider once in declaration order. The group state, source and
 * merged topology values go through VolumeActivity_MembersInjector's setters, since those fields
 * belong to a base type. Connectivity and setup managers are written through this class's own
 * setters.
 */
package io.zalvaro.blaze.setup.dos;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager;
import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

/**
 * Five final provider fields, one per target field; they are assigned only in the private
 * constructor.
 */
public final class WifiInstructionsActivity_MembersInjector implements MembersInjector<WifiInstructionsActivity> {
  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  /**
   * Feeds the inherited field written by injectMergedTopologyManager, not a field of this
   * activity's own class.
   */
  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<BlazeSetupManager> setupManagerProvider;

  private WifiInstructionsActivity_MembersInjector(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.setupManagerProvider = setupManagerProvider;
  }

  @Override
  public void injectMembers(WifiInstructionsActivity instance) {
    // Base-level fields come before the two fields declared in the activity itself; a throwing
    // provider stops the sequence and leaves the remaining fields unassigned.
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectSetupManager(instance, setupManagerProvider.get());
  }

  /**
   * Arguments must follow the constructor's order; the providers are stored, not called.
   */
  public static MembersInjector<WifiInstructionsActivity> create(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    return new WifiInstructionsActivity_MembersInjector(groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, connectivityManagerProvider, setupManagerProvider);
  }

  /**
   * Public static setters write one field each with no checks, so another injector or caller can
   * set a field alone.
   */
  public static void injectConnectivityManager(WifiInstructionsActivity instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectSetupManager(WifiInstructionsActivity instance,
      BlazeSetupManager setupManager) {
    instance.setupManager = setupManager;
  }
}
