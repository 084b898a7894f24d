/*
 * Injects the dependencies of a SystemSelectionActivity. It holds one Provider per dependency, and
 * create is a static factory that builds the injector the same way the constructor does. Each
 * injectMembers call reads each provider once and passes the value to a static inject method. The
 * topology manager goes through the VolumeActivity injector; the bootstrapper, installation,
 * device, update and IMASlave4U managers go through the ConnectedActivity injector, in that order.
 */
package io.zalvaro.blaze.home;

import dagger.MembersInjector;

import io.zalvaro.blaze.ConnectedActivity_MembersInjector;
import io.zalvaro.blaze.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.IMASlave4UConfigurationManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.update.UpdateManager;

import javax.inject.Provider;

public final class SystemSelectionActivity_MembersInjector
    implements MembersInjector<SystemSelectionActivity> {
  /**
   * Providers are stored rather than values, so each injectMembers call obtains its instances at
   * the time of the call.
   */
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider;

  public SystemSelectionActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.bootstrapperProvider = bootstrapperProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.imaslave4uManagerProvider = imaslave4uManagerProvider;
  }

  /**
   * This gives the same result as calling the constructor directly with these arguments.
   */
  public static MembersInjector<SystemSelectionActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider) {
    return new SystemSelectionActivity_MembersInjector(
        topologyManagerProvider,
        bootstrapperProvider,
        installationManagerProvider,
        deviceManagerProvider,
        updateManagerProvider,
        imaslave4uManagerProvider);
  }

  /**
   * Field assignment is left to the helper methods of the other injectors, so this class sets no
   * fields itself. Whether the activity gets a shared or a fresh instance depends on how each
   * provider is scoped, because get is called once per dependency on each call.
   */
  @Override
  public void injectMembers(SystemSelectionActivity instance) {
    VolumeActivity_MembersInjector.injectTopologyManager(
        instance, topologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(
        instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectInstallationManager(
        instance, installationManagerProvider.get());
    ConnectedActivity_MembersInjector.injectDeviceManager(
        instance, deviceManagerProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(
        instance, updateManagerProvider.get());
    ConnectedActivity_MembersInjector.injectImaslave4uManager(
        instance, imaslave4uManagerProvider.get());
  }
}
