/*
 * Fills the four injected fields of a MigrationFailedActivity from providers kept since
 * construction. create stores the providers without calling them. Each later injectMembers call
 * asks every provider once and assigns the results. The three fields declared higher up go through
 * VolumeActivity_MembersInjector's static setters, and setupManager goes through this class's own
 * setter.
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
 * Holds one provider per injected field; the fields are final, so which providers serve an
 * instance is fixed once create returns.
 */
public final class MigrationFailedActivity_MembersInjector implements MembersInjector<MigrationFailedActivity> {
  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<BlazeSetupManager> setupManagerProvider;

  private MigrationFailedActivity_MembersInjector(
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
  public void injectMembers(MigrationFailedActivity instance) {
    // Inherited fields are assigned before the subclass field; if any get call throws, every
    // assignment after it is skipped and those fields keep whatever they held.
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    injectSetupManager(instance, setupManagerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain an injector; no provider is
   * called here and none is checked for null.
   */
  public static MembersInjector<MigrationFailedActivity> create(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    return new MigrationFailedActivity_MembersInjector(groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, setupManagerProvider);
  }

  /**
   * Public and static so another injector can set this one field alone; it writes the field
   * directly with no null check, so the field must be reachable from this package.
   */
  public static void injectSetupManager(MigrationFailedActivity instance,
      BlazeSetupManager setupManager) {
    instance.setupManager = setupManager;
  }
}
