/*
 * Populates the injectable fields of an existing TwixSettingsActivity, implementing Dagger's
 * MembersInjector. The ten providers passed at construction are stored unchanged. Each
 * injectMembers run asks each provider for a value once and passes the results on in a fixed
 * order. Nine go through the static helpers of VolumeActivity_MembersInjector and
 * ConnectedActivity_MembersInjector, and the TwixSettingsPresenter is assigned through this
 * class's own injectPresenter. The injector holds no per-activity state, so it can be applied to
 * any number of activities.
 */
package io.zalvaro.blaze.home.settings.twix;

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
 * All fields are final providers set by the constructor and only read afterwards.
 */
public final class TwixSettingsActivity_MembersInjector implements MembersInjector<TwixSettingsActivity> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<IMASlave4UManager> imaslave4uManagerProvider;

  private final Provider<TwixSettingsPresenter> presenterProvider;

  /**
   * Assigns each provider without validation; passing null is accepted here and surfaces as a
   * NullPointerException on the first injectMembers call.
   */
  public TwixSettingsActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider,
      Provider<TwixSettingsPresenter> presenterProvider) {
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
   * Convenience factory that forwards its arguments unchanged to the constructor; the declared
   * return type hides the concrete injector class from callers.
   */
  public static MembersInjector<TwixSettingsActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider,
      Provider<TwixSettingsPresenter> presenterProvider) {
    return new TwixSettingsActivity_MembersInjector(topologyManagerProvider,
        groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider,
        bootstrapperProvider, installationManagerProvider, deviceManagerProvider,
        updateManagerProvider, imaslave4uManagerProvider, presenterProvider);
  }

  /**
   * Each injection calls get() on every provider once, so scoping of the bound objects, not this
   * method, decides whether two activities share an instance.
   */
  @Override
  public void injectMembers(TwixSettingsActivity instance) {
    // Volume-related members come first and connection-related members second, both delegated to
    // helpers shared with other activity injectors.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectInstallationManager(instance, installationManagerProvider.get());
    ConnectedActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
    // The screen-specific presenter is set only after all inherited members have been passed on.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Usable on its own to set or swap the presenter, for example in tests; it writes the field
   * directly, which requires presenter to be non-private and visible from this package.
   */
  public static void injectPresenter(TwixSettingsActivity instance,
      TwixSettingsPresenter presenter) {
    // Overwrites any earlier value; a null instance triggers a NullPointerException here.
    instance.presenter = presenter;
  }
}
