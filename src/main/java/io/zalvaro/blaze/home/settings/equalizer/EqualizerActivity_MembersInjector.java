/*
 * Fills the injectable fields of an EqualizerActivity from ten javax.inject providers. The
 * constructor or the create factory stores the providers, and injectMembers later asks each one
 * for a value and writes it into the activity. Nine of the ten assignments go through the static
 * helpers of VolumeActivity_MembersInjector and ConnectedActivity_MembersInjector. Only the
 * presenter is assigned by this class's own injectPresenter. This class sets none of these fields
 * until injectMembers runs, so the activity must not read them before injection.
 */
package io.zalvaro.blaze.home.settings.equalizer;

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
 * Holds providers rather than the dependencies themselves, so one injector can serve many activity
 * instances, and each injectMembers call asks the providers again.
 */
public final class EqualizerActivity_MembersInjector implements MembersInjector<EqualizerActivity> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<IMASlave4UManager> imaslave4uManagerProvider;

  private final Provider<EqualizerPresenter> presenterProvider;

  /**
   * Only stores the providers; no provider is called here, so nothing is resolved until
   * injectMembers runs.
   */
  public EqualizerActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider,
      Provider<EqualizerPresenter> presenterProvider) {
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
   * Factory with the same parameter order as the constructor, returning the injector through the
   * MembersInjector interface so callers need not name this class.
   */
  public static MembersInjector<EqualizerActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider,
      Provider<EqualizerPresenter> presenterProvider) {
    return new EqualizerActivity_MembersInjector(topologyManagerProvider, groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, bootstrapperProvider, installationManagerProvider, deviceManagerProvider, updateManagerProvider, imaslave4uManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EqualizerActivity instance) {
    // Each provider's get() is called once per injectMembers call. These four fields are written
    // by VolumeActivity_MembersInjector's helpers, which accept this instance, so that assignment
    // code is shared rather than repeated here.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    // The next five fields are written through ConnectedActivity_MembersInjector's helpers in the
    // same way.
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectInstallationManager(instance, installationManagerProvider.get());
    ConnectedActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
    // The presenter is set last, through this class's own helper.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null presenter is stored as is. Being public and
   * static, it can be called without an injector instance, the same way this class calls the other
   * injectors' helpers.
   */
  public static void injectPresenter(EqualizerActivity instance, EqualizerPresenter presenter) {
    instance.presenter = presenter;
  }
}
