/*
 * Fills a SourceSelectionForCategoryActivity with six dependencies through Dagger's
 * MembersInjector contract. The constructor, or the equivalent create factory, stores one Provider
 * per dependency without resolving any of them. Each injectMembers call then takes a fresh get()
 * from every provider and passes the value to the public static setters of
 * VolumeActivity_MembersInjector and ConnectedActivity_MembersInjector. No field is written
 * directly in this file. Dependencies are therefore resolved at injection time rather than when
 * the injector is built.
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

public final class SourceSelectionForCategoryActivity_MembersInjector implements MembersInjector<SourceSelectionForCategoryActivity> {
  /**
   * The providers are stored without null checks. A null provider only surfaces as a
   * NullPointerException when injectMembers calls get() on it.
   */
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider;

  public SourceSelectionForCategoryActivity_MembersInjector(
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
   * Behaves the same as the constructor but returns the MembersInjector interface type. The
   * argument order must match the constructor's, since the parameters are passed through
   * positionally.
   */
  public static MembersInjector<SourceSelectionForCategoryActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider) {
    return new SourceSelectionForCategoryActivity_MembersInjector(topologyManagerProvider, bootstrapperProvider, installationManagerProvider, deviceManagerProvider, updateManagerProvider, imaslave4uManagerProvider);
  }

  @Override
  public void injectMembers(SourceSelectionForCategoryActivity instance) {
    // The topology manager is set through the VolumeActivity injector first, then the other five
    // through the ConnectedActivity injector in declaration order. Each call asks its provider
    // again, so injecting the same instance twice may hand it new objects, depending on the
    // provider's scope.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectInstallationManager(instance, installationManagerProvider.get());
    ConnectedActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
  }
}
