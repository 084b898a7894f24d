/*
 * Injects six dependencies into a SystemLatencyActivity by taking one instance from each stored
 * Provider and passing it to the static setters of the VolumeActivity and ConnectedActivity
 * injectors, so this class never assigns a field itself. The providers are captured once, at
 * construction, and each is queried only inside injectMembers. Every call to injectMembers calls
 * get() on all six again, so whether two injections share an instance depends on how each provider
 * is scoped. The topology manager is set first, then the five ConnectedActivity dependencies in a
 * fixed order.
 */
package io.zalvaro.blaze.home.settings;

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

public final class SystemLatencyActivity_MembersInjector implements MembersInjector<SystemLatencyActivity> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider;

  /**
   * Only stores the providers; none is called here, so a null provider goes unnoticed until
   * injectMembers calls get() on it and throws a NullPointerException.
   */
  public SystemLatencyActivity_MembersInjector(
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
   * Static factory that builds the same injector as the constructor but exposes it only as the
   * MembersInjector interface.
   */
  public static MembersInjector<SystemLatencyActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider) {
    return new SystemLatencyActivity_MembersInjector(
        topologyManagerProvider, bootstrapperProvider, installationManagerProvider, deviceManagerProvider, updateManagerProvider, imaslave4uManagerProvider);
  }

  @Override
  public void injectMembers(SystemLatencyActivity instance) {
    // The topology manager goes through the VolumeActivity injector's setter, while the remaining
    // five go through the ConnectedActivity injector's setters.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectInstallationManager(instance, installationManagerProvider.get());
    ConnectedActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
  }
}
