/*
 * Supplies the dependencies of a RoomCorrectionActivity after the activity exists, following
 * Dagger's MembersInjector interface. Construction captures ten providers. injectMembers later
 * draws one value from each and passes it into the activity. Shared volume and connection members
 * are handed to static helpers of VolumeActivity_MembersInjector and
 * ConnectedActivity_MembersInjector, and the RoomCorrectionPresenter is set through
 * injectPresenter. Because the injector keeps no data about any particular activity, the same
 * instance can inject repeatedly.
 */
package io.zalvaro.blaze.home.settings.twix.calibration;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.ConnectedActivity_MembersInjector;
import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.IMASlave4UManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.update.old.UpdateManager;
import io.zalvaro.lightmyfire.source.SourceManager;
import io.zalvaro.lightmyfire.topology.TopologyManager;

import javax.inject.Provider;

/**
 * Stateless apart from its ten final providers, which are fixed at construction and only read.
 */
public final class RoomCorrectionActivity_MembersInjector implements MembersInjector<RoomCorrectionActivity> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<IMASlave4UManager> imaslave4uManagerProvider;

  private final Provider<RoomCorrectionPresenter> presenterProvider;

  /**
   * Takes the providers as given; nothing checks for null, so a missing provider shows up only as
   * a NullPointerException inside injectMembers.
   */
  public RoomCorrectionActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider,
      Provider<RoomCorrectionPresenter> presenterProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
    this.bootstrapperProvider = bootstrapperProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.imaslave4uManagerProvider = imaslave4uManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory that forwards its arguments to the constructor unchanged, giving callers a
   * MembersInjector without naming this class; each call yields a new injector.
   */
  public static MembersInjector<RoomCorrectionActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider,
      Provider<RoomCorrectionPresenter> presenterProvider) {
    return new RoomCorrectionActivity_MembersInjector(topologyManagerProvider,
        groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider,
        bootstrapperProvider, installationManagerProvider, deviceManagerProvider,
        updateManagerProvider, imaslave4uManagerProvider, presenterProvider);
  }

  /**
   * Makes one get() call per provider per injection; whether the activity then shares an object
   * with others is decided by that provider's binding.
   */
  @Override
  public void injectMembers(RoomCorrectionActivity instance) {
    // The first four values are delegated to volume helpers and the following five to connection
    // helpers, both static methods also used by other activity injectors.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectInstallationManager(instance, installationManagerProvider.get());
    ConnectedActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
    // The presenter is assigned last, once all inherited members have been passed on.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and public so the presenter alone can be set on an activity without a full injector;
   * assigning the field directly works only while presenter stays non-private and this class
   * remains in the activity's package.
   */
  public static void injectPresenter(RoomCorrectionActivity instance,
      RoomCorrectionPresenter presenter) {
    // Any earlier presenter is replaced; passing a null instance raises NullPointerException here.
    instance.presenter = presenter;
  }
}
