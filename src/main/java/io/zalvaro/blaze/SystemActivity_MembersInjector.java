/*
 * Fills the injected fields of a SystemActivity from the same six Providers that ConnectedActivity
 * takes. It assigns nothing directly. The topology manager is set through
 * VolumeActivity_MembersInjector, and the other five fields through the static helpers of
 * ConnectedActivity_MembersInjector, which compiles only because SystemActivity is a
 * ConnectedActivity. A dependency added to ConnectedActivity's injector also needs a Provider and
 * a helper call here, or that field is never set on a SystemActivity.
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

public final class SystemActivity_MembersInjector implements MembersInjector<SystemActivity> {
  /**
   * Providers are held, not their values, so each injectMembers call fetches every dependency
   * again.
   */
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider;

  public SystemActivity_MembersInjector(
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
   * Forwards the six Providers unchanged to the constructor.
   */
  public static MembersInjector<SystemActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider) {
    // No per-field static helpers are declared here, since every field this injector sets already
    // has a helper in a superclass injector.
    return new SystemActivity_MembersInjector(
        topologyManagerProvider,
        bootstrapperProvider,
        installationManagerProvider,
        deviceManagerProvider,
        updateManagerProvider,
        imaslave4uManagerProvider);
  }

  @Override
  public void injectMembers(SystemActivity instance) {
    // Each helper writes one field and reads nothing else, so none of these calls depends on
    // another's result.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectInstallationManager(
        instance, installationManagerProvider.get());
    ConnectedActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
  }
}
