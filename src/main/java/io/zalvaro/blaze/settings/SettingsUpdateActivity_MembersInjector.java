/*
 * Injects SettingsUpdateActivity. The four managers set through VolumeActivity's static helpers
 * are filled from their providers, and the UpdateManager from the update.old package is assigned
 * to the activity's own updateManager field. The providers are fixed at construction and each is
 * asked for a value once per injectMembers call, so the activity receives whatever instances they
 * yield at that moment.
 */
package io.zalvaro.blaze.settings;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.update.old.UpdateManager;
import io.zalvaro.lightmyfire.source.SourceManager;
import io.zalvaro.lightmyfire.topology.TopologyManager;

import javax.inject.Provider;

public final class SettingsUpdateActivity_MembersInjector implements MembersInjector<SettingsUpdateActivity> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  public SettingsUpdateActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
  }

  /**
   * create only forwards its five providers, in the same order, to the constructor.
   */
  public static MembersInjector<SettingsUpdateActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider) {
    return new SettingsUpdateActivity_MembersInjector(topologyManagerProvider, groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, updateManagerProvider);
  }

  @Override
  public void injectMembers(SettingsUpdateActivity instance) {
    // The order matches the HelpActivity injector: the four VolumeActivity fields come first
    // through that class's helpers, and the activity's own UpdateManager comes last.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    injectUpdateManager(instance, updateManagerProvider.get());
  }

  /**
   * This is static, so it can be called without an injector instance; it makes no checks, so a
   * null manager is stored as null.
   */
  public static void injectUpdateManager(SettingsUpdateActivity instance,
      UpdateManager updateManager) {
    instance.updateManager = updateManager;
  }
}
