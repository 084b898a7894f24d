/*
 * Fills three fields of a VolumeActivity: the group state manager, the source manager and the
 * topology manager. create stores one provider per dependency, and injectMembers fetches a value
 * from each, in that order, and passes it to a public static setter.
 * ConnectedActivity_MembersInjector calls these same setters, so they also fill these fields on a
 * ConnectedActivity.
 */
package io.zalvaro.blaze.base;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VolumeActivity_MembersInjector implements MembersInjector<VolumeActivity> {
  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private VolumeActivity_MembersInjector(Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider) {
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
  }

  @Override
  public void injectMembers(VolumeActivity instance) {
    injectGroupStateManager(instance, groupStateManagerProvider.get());
    injectSourceManager(instance, sourceManagerProvider.get());
    injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
  }

  public static MembersInjector<VolumeActivity> create(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider) {
    return new VolumeActivity_MembersInjector(groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider);
  }

  // Assigns straight to the field, which must therefore be visible from this package; a null
  // argument is stored without any check.
  public static void injectGroupStateManager(VolumeActivity instance,
      GroupStateManager groupStateManager) {
    instance.groupStateManager = groupStateManager;
  }

  public static void injectSourceManager(VolumeActivity instance, SourceManager sourceManager) {
    instance.sourceManager = sourceManager;
  }

  // Takes a TopologyManager and writes it to the field named mergedTopologyManager.
  public static void injectMergedTopologyManager(VolumeActivity instance,
      TopologyManager mergedTopologyManager) {
    instance.mergedTopologyManager = mergedTopologyManager;
  }
}
