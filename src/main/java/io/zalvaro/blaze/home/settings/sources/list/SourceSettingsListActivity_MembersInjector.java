/*
 * Populates the injected fields of a SourceSettingsListActivity from ten providers. The
 * constructor and create() simply hold on to the providers, and nothing is requested from them
 * until injectMembers() is called. Each injectMembers() call takes one value from every provider:
 * the static helpers of the VolumeActivity and ConnectedActivity injectors set nine of them, and
 * this class's injectPresenter() sets the SourceSettingsListPresenter. The providers live in final
 * fields, so one injector can be reused for many activity instances.
 */
package io.zalvaro.blaze.home.settings.sources.list;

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

public final class SourceSettingsListActivity_MembersInjector implements MembersInjector<SourceSettingsListActivity> {
  /**
   * The first nine providers back the fields that the VolumeActivity and ConnectedActivity
   * injectors assign, and they keep the same order in the constructor, create() and
   * injectMembers().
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

  /**
   * Feeds the only field this class assigns itself, via injectPresenter().
   */
  private final Provider<SourceSettingsListPresenter> presenterProvider;

  /**
   * Keeps the providers without invoking them, so creating this injector builds none of the
   * dependencies.
   */
  public SourceSettingsListActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider,
      Provider<SourceSettingsListPresenter> presenterProvider) {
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
   * Static factory that hands all ten providers to the constructor in the same order.
   */
  public static MembersInjector<SourceSettingsListActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider,
      Provider<SourceSettingsListPresenter> presenterProvider) {
    return new SourceSettingsListActivity_MembersInjector(topologyManagerProvider, groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, bootstrapperProvider, installationManagerProvider, deviceManagerProvider, updateManagerProvider, imaslave4uManagerProvider, presenterProvider);
  }

  /**
   * Provider values are fetched on every call rather than cached here, so repeated injections get
   * whatever each provider returns at that moment.
   */
  @Override
  public void injectMembers(SourceSettingsListActivity instance) {
    // The inherited-looking fields go through the static helpers in io.zalvaro.blaze.base instead of
    // being assigned here. VolumeActivity fields are set first, then ConnectedActivity fields, and
    // the presenter last of all.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectInstallationManager(instance, installationManagerProvider.get());
    ConnectedActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
    // Done after the nine shared fields, so an exception from any earlier get() leaves the
    // presenter unassigned.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Sets the field directly, so SourceSettingsListActivity.presenter must be reachable from this
   * package. Being public and static, it can assign the presenter on its own without an injector
   * instance.
   */
  public static void injectPresenter(SourceSettingsListActivity instance,
      SourceSettingsListPresenter presenter) {
    instance.presenter = presenter;
  }
}
