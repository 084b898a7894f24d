/*
 * Fills four fields of a MigrationDownloadFailActivity from four providers. groupStateManager,
 * sourceManager and mergedTopologyManager go through the static setters of
 * VolumeActivity_MembersInjector, and setupManager through this class's own setter. create only
 * wraps the providers; nothing is resolved until injectMembers runs, which reads each provider
 * once per call.
 */
package io.zalvaro.blaze.setup.dos;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class MigrationDownloadFailActivity_MembersInjector implements MembersInjector<MigrationDownloadFailActivity> {
  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<BlazeSetupManager> setupManagerProvider;

  private MigrationDownloadFailActivity_MembersInjector(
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
  public void injectMembers(MigrationDownloadFailActivity instance) {
    // Inherited fields are written before setupManager. Each get() comes right before its write,
    // so a provider that throws stops injection with the earlier fields set and the later ones
    // still unset.
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    injectSetupManager(instance, setupManagerProvider.get());
  }

  public static MembersInjector<MigrationDownloadFailActivity> create(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    return new MigrationDownloadFailActivity_MembersInjector(groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, setupManagerProvider);
  }

  /**
   * Static, so it needs no injector instance, the same way injectMembers uses the setters of
   * VolumeActivity_MembersInjector. It writes the field with no null check.
   */
  public static void injectSetupManager(MigrationDownloadFailActivity instance,
      BlazeSetupManager setupManager) {
    instance.setupManager = setupManager;
  }
}
