/*
 * Sets the injected fields of a SourceSettingsActivity from ten providers. The constructor and
 * create() only store the providers, so nothing is built until injectMembers() runs. Each
 * injectMembers() call calls get() on every provider once and passes the results on: nine go
 * through the static helpers of the VolumeActivity and ConnectedActivity injectors, and the
 * presenter goes through this class's own injectPresenter(). The providers sit in final fields, so
 * one injector can fill any number of activity instances.
 */
package io.zalvaro.blaze.home.settings.sources;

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

public final class SourceSettingsActivity_MembersInjector implements MembersInjector<SourceSettingsActivity> {
  /**
   * The first nine providers feed fields that the VolumeActivity and ConnectedActivity injectors
   * write, and they appear in the same order in the constructor, create() and injectMembers().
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
   * The only provider whose value this class writes itself, through injectPresenter().
   */
  private final Provider<SourceSettingsPresenter> presenterProvider;

  /**
   * Stores each provider as given without calling it, so constructing the injector creates none of
   * the dependencies.
   */
  public SourceSettingsActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider,
      Provider<SourceSettingsPresenter> presenterProvider) {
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
   * Static factory that passes the ten providers straight to the constructor in the same order.
   */
  public static MembersInjector<SourceSettingsActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider,
      Provider<SourceSettingsPresenter> presenterProvider) {
    return new SourceSettingsActivity_MembersInjector(topologyManagerProvider, groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, bootstrapperProvider, installationManagerProvider, deviceManagerProvider, updateManagerProvider, imaslave4uManagerProvider, presenterProvider);
  }

  /**
   * Each call asks every provider afresh, so whether two activities share an object depends on the
   * provider, not on this injector.
   */
  @Override
  public void injectMembers(SourceSettingsActivity instance) {
    // The first nine fields are set through the static helpers in io.zalvaro.blaze.base, not assigned
    // here. The order is VolumeActivity fields, then ConnectedActivity fields, then this
    // activity's own presenter last.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectInstallationManager(instance, installationManagerProvider.get());
    ConnectedActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
    // Runs after the nine shared fields, so the presenter is set only once they are all filled,
    // and a get() that throws earlier leaves it unset.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so SourceSettingsActivity.presenter must stay visible to this
   * package. Being public and static, it can be called without an injector instance.
   */
  public static void injectPresenter(SourceSettingsActivity instance,
      SourceSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
