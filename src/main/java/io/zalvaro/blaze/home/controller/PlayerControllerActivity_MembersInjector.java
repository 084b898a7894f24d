/*
 * Fills a PlayerControllerActivity with seven provided values. Five go through the static setters
 * of VolumeActivity_MembersInjector and ConnectedActivity_MembersInjector, and this class sets the
 * other two itself. A caller builds the injector once, through create or the constructor, and then
 * calls injectMembers on each activity instance. Each injectMembers call asks every provider for a
 * value exactly once. The two local static setters write the fields directly, so those fields
 * cannot be private.
 */
package io.zalvaro.blaze.home.controller;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.ConnectedActivity_MembersInjector;
import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.utils.rating.RatingManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

import javax.inject.Provider;

/**
 * Injects a PlayerControllerActivity in a fixed order: three VolumeActivity fields, then two
 * ConnectedActivity fields, then its own presenter and rating manager. The provider parameters are
 * positional, so the constructor and create must keep the same order.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerControllerActivity_MembersInjector implements MembersInjector<PlayerControllerActivity> {
  // Provider fields are read only inside injectMembers and are never checked for null. A null
  // provider therefore fails there with a NullPointerException, not at construction.
  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<PlayerControllerScreenPresenter> presenterProvider;

  private final Provider<RatingManager> ratingManagerProvider;

  public PlayerControllerActivity_MembersInjector(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider, Provider<UpdateManager> updateManagerProvider,
      Provider<PlayerControllerScreenPresenter> presenterProvider,
      Provider<RatingManager> ratingManagerProvider) {
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
    this.bootstrapperProvider = bootstrapperProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.presenterProvider = presenterProvider;
    this.ratingManagerProvider = ratingManagerProvider;
  }

  public static MembersInjector<PlayerControllerActivity> create(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider, Provider<UpdateManager> updateManagerProvider,
      Provider<PlayerControllerScreenPresenter> presenterProvider,
      Provider<RatingManager> ratingManagerProvider) {
    // Returns the same object the constructor builds, typed as the MembersInjector interface.
    return new PlayerControllerActivity_MembersInjector(groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, bootstrapperProvider, updateManagerProvider, presenterProvider, ratingManagerProvider);
  }

  // Base-class values are written first, so the inherited fields already hold their values when
  // presenter and ratingManager are set. A provider that throws partway leaves every later field
  // unset.
  @Override
  public void injectMembers(PlayerControllerActivity instance) {
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRatingManager(instance, ratingManagerProvider.get());
  }

  // Being static, this setter needs no injector instance. It overwrites whatever the field held
  // before and stores null without complaint.
  public static void injectPresenter(PlayerControllerActivity instance,
      PlayerControllerScreenPresenter presenter) {
    instance.presenter = presenter;
  }

  // Writes the ratingManager field directly, in the same way as injectPresenter.
  public static void injectRatingManager(PlayerControllerActivity instance,
      RatingManager ratingManager) {
    instance.ratingManager = ratingManager;
  }
}
