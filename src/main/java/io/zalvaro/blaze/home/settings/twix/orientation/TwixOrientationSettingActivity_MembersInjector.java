/*
 * Fills a TwixOrientationSettingActivity with its ten dependencies through Dagger. The activity
 * has fields handled by VolumeActivity and ConnectedActivity injectors, so injectMembers reuses
 * those classes' static inject methods for them and only sets the presenter itself. Providers are
 * stored at construction and queried in a single pass per injectMembers call. create is a factory
 * that takes the same arguments in the same order.
 */
package io.zalvaro.blaze.home.settings.twix.orientation;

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

public final class TwixOrientationSettingActivity_MembersInjector
    implements MembersInjector<TwixOrientationSettingActivity> {
  /**
   * Providers are held instead of their values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<IMASlave4UManager> imaslave4uManagerProvider;

  private final Provider<TwixOrientationSettingPresenter> presenterProvider;

  /**
   * The argument order is the same as in create, which forwards them one to one. All ten are used,
   * since each one is read in injectMembers.
   */
  public TwixOrientationSettingActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider,
      Provider<TwixOrientationSettingPresenter> presenterProvider) {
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

  public static MembersInjector<TwixOrientationSettingActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider,
      Provider<TwixOrientationSettingPresenter> presenterProvider) {
    return new TwixOrientationSettingActivity_MembersInjector(topologyManagerProvider, groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, bootstrapperProvider, installationManagerProvider, deviceManagerProvider, updateManagerProvider, imaslave4uManagerProvider, presenterProvider);
  }

  /**
   * Each Provider.get happens here, once per call, so injecting the same activity twice fetches a
   * second set of values and overwrites the first.
   */
  @Override
  public void injectMembers(TwixOrientationSettingActivity instance) {
    // The VolumeActivity helpers set four fields and the ConnectedActivity helpers then set five,
    // so this class never assigns those fields itself. The presenter comes last.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectInstallationManager(instance, installationManagerProvider.get());
    ConnectedActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
    // The presenter is assigned after the other dependencies, so when it is set, every manager
    // field has already been filled.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This method is static so other code can set the field without building this injector. The
   * field must be visible within the package for the direct assignment to compile.
   */
  public static void injectPresenter(TwixOrientationSettingActivity instance,
      TwixOrientationSettingPresenter presenter) {
    instance.presenter = presenter;
  }
}
