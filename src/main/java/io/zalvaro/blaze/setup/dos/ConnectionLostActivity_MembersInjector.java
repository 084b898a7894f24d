/*
 * Fills four fields of a ConnectionLostActivity from four providers. groupStateManager,
 * sourceManager and mergedTopologyManager are set through the static setters of
 * VolumeActivity_MembersInjector, and setupManager through this class's own setter. create wraps
 * the providers. Each time injectMembers runs, it reads every provider once and writes the fields
 * in a fixed order.
 */
package io.zalvaro.blaze.setup.dos;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class ConnectionLostActivity_MembersInjector implements MembersInjector<ConnectionLostActivity> {
  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<BlazeSetupManager> setupManagerProvider;

  private ConnectionLostActivity_MembersInjector(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
    this.setupManagerProvider = setupManagerProvider;
  }

  @Override
  public void injectMembers(ConnectionLostActivity instance) {
    // The three inherited fields are written first, then setupManager. Each get() comes just
    // before its write, so a provider that throws leaves the earlier fields set and the later ones
    // untouched.
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    injectSetupManager(instance, setupManagerProvider.get());
  }

  public static MembersInjector<ConnectionLostActivity> create(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    return new ConnectionLostActivity_MembersInjector(groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, setupManagerProvider);
  }

  /**
   * Static, so it can be called without an injector instance, just as injectMembers calls the
   * setters of VolumeActivity_MembersInjector.
   */
  public static void injectSetupManager(ConnectionLostActivity instance,
      BlazeSetupManager setupManager) {
    instance.setupManager = setupManager;
  }
}
