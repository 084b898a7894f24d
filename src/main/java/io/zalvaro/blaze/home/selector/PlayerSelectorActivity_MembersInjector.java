/*
 * Fills a PlayerSelectorActivity with four provided values. The first three go through the static
 * setters of VolumeActivity_MembersInjector, and this class's own static injectPresenter sets the
 * presenter. Unlike the controller and balance injectors, this one applies nothing from
 * ConnectedActivity_MembersInjector.
 */
package io.zalvaro.blaze.home.selector;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerSelectorActivity_MembersInjector implements MembersInjector<PlayerSelectorActivity> {
  // Providers are stored without a null check, so a null one fails only when injectMembers calls
  // get on it.
  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<PlayerSelectorPresenter> presenterProvider;

  public PlayerSelectorActivity_MembersInjector(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<PlayerSelectorPresenter> presenterProvider) {
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayerSelectorActivity> create(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<PlayerSelectorPresenter> presenterProvider) {
    return new PlayerSelectorActivity_MembersInjector(groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, presenterProvider);
  }

  // Inherited fields are set before the presenter, and each provider is asked once per call. If
  // one provider throws, the fields after it stay unset.
  @Override
  public void injectMembers(PlayerSelectorActivity instance) {
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Being static, this setter can write a ready presenter without an injector instance. The
  // previous field value is overwritten.
  public static void injectPresenter(PlayerSelectorActivity instance,
      PlayerSelectorPresenter presenter) {
    instance.presenter = presenter;
  }
}
