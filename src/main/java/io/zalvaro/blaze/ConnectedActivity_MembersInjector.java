/*
 * Fills the injected fields of a ConnectedActivity from six Providers. injectMembers reads each
 * Provider once per call and assigns the result. The topology manager goes through
 * VolumeActivity_MembersInjector, which compiles only because ConnectedActivity is a
 * VolumeActivity. The public static inject methods set one field each, and the SystemActivity and
 * HomeActivity injectors reuse them, so those subclasses share this assignment code.
 */
package io.zalvaro.blaze;

import dagger.MembersInjector;

import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.IMASlave4UConfigurationManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.update.UpdateManager;

import javax.inject.Provider;

public final class ConnectedActivity_MembersInjector implements MembersInjector<ConnectedActivity> {
  /**
   * Each Provider is kept rather than its value, so every injectMembers call asks for the
   * dependency anew; whether that yields a shared or a fresh object depends on the binding.
   */
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider;

  public ConnectedActivity_MembersInjector(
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
   * Factory that takes the same six Providers and forwards them unchanged to the constructor.
   */
  public static MembersInjector<ConnectedActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider) {
    return new ConnectedActivity_MembersInjector(
        topologyManagerProvider,
        bootstrapperProvider,
        installationManagerProvider,
        deviceManagerProvider,
        updateManagerProvider,
        imaslave4uManagerProvider);
  }

  @Override
  public void injectMembers(ConnectedActivity instance) {
    // The topology manager is set through the VolumeActivity helper rather than by direct
    // assignment, which keeps that field's setter in one place.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    instance.bootstrapper = bootstrapperProvider.get();
    instance.installationManager = installationManagerProvider.get();
    instance.deviceManager = deviceManagerProvider.get();
    instance.updateManager = updateManagerProvider.get();
    instance.imaslave4uManager = imaslave4uManagerProvider.get();
  }

  /**
   * Sets only the bootstrapper and leaves the other fields untouched; subclass injectors call
   * these helpers one at a time, one per field.
   */
  public static void injectBootstrapper(
      ConnectedActivity instance, Bootstrapper bootstrapper) {
    instance.bootstrapper = bootstrapper;
  }

  public static void injectInstallationManager(
      ConnectedActivity instance, InstallationManager installationManager) {
    instance.installationManager = installationManager;
  }

  public static void injectDeviceManager(
      ConnectedActivity instance, DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  public static void injectUpdateManager(
      ConnectedActivity instance, UpdateManager updateManager) {
    instance.updateManager = updateManager;
  }

  public static void injectImaslave4uManager(
      ConnectedActivity instance,
      IMASlave4UConfigurationManager imaslave4uManager) {
    instance.imaslave4uManager = imaslave4uManager;
  }
}
