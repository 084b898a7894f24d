/*
 * Injects a BugReportActivity in two stages. The three fields inherited from VolumeActivity are
 * set through that class's static injectors, and then the activity's own presenter field is set.
 * Each value is taken from its provider at call time. The constructor is private, so instances
 * come only through create.
 */
package io.zalvaro.blaze.settings.bugReport;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class BugReportActivity_MembersInjector implements MembersInjector<BugReportActivity> {
  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  /**
   * Feeds VolumeActivity's merged topology field, whose declared type is TopologyManager.
   */
  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<BugReportPresenter> presenterProvider;

  private BugReportActivity_MembersInjector(Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<BugReportPresenter> presenterProvider) {
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BugReportActivity instance) {
    // Inherited fields are set through VolumeActivity_MembersInjector, so the field writes for the
    // base class stay in one place.
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    // The activity's own field is set only after all inherited ones.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<BugReportActivity> create(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<BugReportPresenter> presenterProvider) {
    // Arguments must follow the constructor's order. Swapping the two same-shaped arguments would
    // still compile, but would fill the wrong fields.
    return new BugReportActivity_MembersInjector(groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, presenterProvider);
  }

  public static void injectPresenter(BugReportActivity instance, BugReportPresenter presenter) {
    // Writes the field directly, so presenter must be reachable from this package. Repeated
    // injection replaces the earlier value.
    instance.presenter = presenter;
  }
}
