/*
 * Fills the dependency fields of a TutorialActivity from six providers held since construction.
 * injectMembers resolves each provider when it runs and passes the result to a static setter on
 * the VolumeActivity or ConnectedActivity injector. The topology manager goes first through the
 * VolumeActivity setter, then the five ConnectedActivity setters run in a fixed order. Each call
 * to injectMembers calls get() exactly once on every provider.
 */
package io.zalvaro.blaze.tutorials;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.ConnectedActivity_MembersInjector;
import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.IMASlave4UManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.update.UpdateManager;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  /**
   * Providers are stored rather than the objects themselves, so no dependency is obtained until
   * injectMembers runs, and every later injection asks the providers again.
   */
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<IMASlave4UManager> imaslave4uManagerProvider;

  public TutorialActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.bootstrapperProvider = bootstrapperProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.imaslave4uManagerProvider = imaslave4uManagerProvider;
  }

  /**
   * Static factory that builds a fresh injector on each call, with the same argument order as the
   * constructor; nothing is cached between calls.
   */
  public static MembersInjector<TutorialActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider) {
    return new TutorialActivity_MembersInjector(topologyManagerProvider, bootstrapperProvider, installationManagerProvider, deviceManagerProvider, updateManagerProvider, imaslave4uManagerProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // Only this dependency is set through the VolumeActivity setter; the remaining five use the
    // ConnectedActivity setters.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectInstallationManager(instance, installationManagerProvider.get());
    ConnectedActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
  }
}
