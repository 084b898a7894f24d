/*
 * Fills the dependency fields of a SourceSelectionActivity from seven javax.inject providers held
 * since construction. injectMembers asks each provider once per call. It hands the first six
 * values to static helpers on VolumeActivity_MembersInjector and
 * ConnectedActivity_MembersInjector, then sets the presenter itself through injectPresenter. The
 * injector stores only the providers, so one injector can fill any number of activity instances.
 */
package io.zalvaro.blaze.home.sources;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.ConnectedActivity_MembersInjector;
import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.IMASlave4UConfigurationManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.update.UpdateManager;

import javax.inject.Provider;

public final class SourceSelectionActivity_MembersInjector implements MembersInjector<SourceSelectionActivity> {
  /**
   * Providers are kept instead of values, so each injectMembers call gets whatever the provider
   * returns at that moment.
   */
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider;

  private final Provider<SourceSelectionScreenPresenter> presenterProvider;

  public SourceSelectionActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider,
      Provider<SourceSelectionScreenPresenter> presenterProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.bootstrapperProvider = bootstrapperProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.imaslave4uManagerProvider = imaslave4uManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the constructor's parameter order, returning the injector typed as a plain
   * MembersInjector.
   */
  public static MembersInjector<SourceSelectionActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider,
      Provider<SourceSelectionScreenPresenter> presenterProvider) {
    return new SourceSelectionActivity_MembersInjector(topologyManagerProvider, bootstrapperProvider, installationManagerProvider, deviceManagerProvider, updateManagerProvider, imaslave4uManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SourceSelectionActivity instance) {
    // The topology manager goes through VolumeActivity's injector helper and the next five through
    // ConnectedActivity's, so those fields are written by the helpers of the types that declare
    // them; the activity's own presenter is set last.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectInstallationManager(instance, installationManagerProvider.get());
    ConnectedActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must be visible within this package; a null argument
   * is stored as-is with no check.
   */
  public static void injectPresenter(SourceSelectionActivity instance,
      SourceSelectionScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
