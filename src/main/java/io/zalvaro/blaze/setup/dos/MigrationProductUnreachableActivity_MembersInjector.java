/*
 * Gives a MigrationProductUnreachableActivity its three VolumeActivity-level managers plus a
 * BlazeSetupManager. create wraps four providers, and injectMembers pulls one value from each on
 * every call. It hands the first three values to VolumeActivity_MembersInjector's setters and
 * stores the last through injectSetupManager.
 */
package io.zalvaro.blaze.setup.dos;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

/**
 * Each final provider field maps to exactly one target field; the mapping is decided by which
 * setter injectMembers passes its value to.
 */
public final class MigrationProductUnreachableActivity_MembersInjector implements MembersInjector<MigrationProductUnreachableActivity> {
  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<BlazeSetupManager> setupManagerProvider;

  private MigrationProductUnreachableActivity_MembersInjector(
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
  public void injectMembers(MigrationProductUnreachableActivity instance) {
    // get is called once per field per injectMembers call, in the order written; an exception from
    // one provider leaves the later fields unassigned.
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    injectSetupManager(instance, setupManagerProvider.get());
  }

  /**
   * The four providers must be passed in the same order the constructor takes them, since all
   * share the Provider type and a swap would compile only if the element types matched.
   */
  public static MembersInjector<MigrationProductUnreachableActivity> create(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    return new MigrationProductUnreachableActivity_MembersInjector(groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, setupManagerProvider);
  }

  /**
   * Stores the value as given, null included, straight into the activity's package-visible
   * setupManager field.
   */
  public static void injectSetupManager(MigrationProductUnreachableActivity instance,
      BlazeSetupManager setupManager) {
    instance.setupManager = setupManager;
  }
}
