/*
 * Fills HelpActivity's injected fields from five providers. The topology, group-state, source and
 * merged-topology managers are set through VolumeActivity's static injection helpers, and the
 * support manager is set by this class itself. The providers are captured at construction and
 * asked for a value on every injectMembers call, so whether instances are shared depends on the
 * providers passed in. injectMSupportManager is static, so a caller that already holds a
 * SupportManager can set that one field without an injector instance.
 */
package io.zalvaro.blaze.settings;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.lightmyfire.source.SourceManager;
import io.zalvaro.lightmyfire.topology.TopologyManager;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<SupportManager> mSupportManagerProvider;

  public HelpActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<SupportManager> mSupportManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
    this.mSupportManagerProvider = mSupportManagerProvider;
  }

  /**
   * This factory only forwards its five providers, in the same order, to the constructor and
   * returns a new injector on every call.
   */
  public static MembersInjector<HelpActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<SupportManager> mSupportManagerProvider) {
    return new HelpActivity_MembersInjector(
        topologyManagerProvider,
        groupStateManagerProvider,
        sourceManagerProvider,
        mergedTopologyManagerProvider,
        mSupportManagerProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    // The four base-class fields are injected first through VolumeActivity's helpers, and the
    // activity's own support manager comes last.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    injectMSupportManager(instance, mSupportManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check: whatever the provider yields, null included, is
   * stored.
   */
  public static void injectMSupportManager(HelpActivity instance, SupportManager mSupportManager) {
    instance.mSupportManager = mSupportManager;
  }
}
