/*
 * Fills the injected fields of a HomeActivity from seven Providers: the six that ConnectedActivity
 * takes plus a NodeAnalyzer. The first six go through the static helpers of
 * VolumeActivity_MembersInjector and ConnectedActivity_MembersInjector, which compiles only
 * because HomeActivity is a ConnectedActivity. The node analyzer is the one field this injector
 * assigns itself, and it exposes that field through its own static helper. Every injectMembers
 * call asks each Provider again.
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
import io.zalvaro.blaze.utils.product.NodeAnalyzer;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider;

  /**
   * The only Provider here that the ConnectedActivity injector does not have.
   */
  private final Provider<NodeAnalyzer> nodeAnalyzerProvider;

  public HomeActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider,
      Provider<NodeAnalyzer> nodeAnalyzerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.bootstrapperProvider = bootstrapperProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.imaslave4uManagerProvider = imaslave4uManagerProvider;
    this.nodeAnalyzerProvider = nodeAnalyzerProvider;
  }

  /**
   * Takes the seven Providers in constructor order and forwards them unchanged.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider,
      Provider<NodeAnalyzer> nodeAnalyzerProvider) {
    return new HomeActivity_MembersInjector(
        topologyManagerProvider,
        bootstrapperProvider,
        installationManagerProvider,
        deviceManagerProvider,
        updateManagerProvider,
        imaslave4uManagerProvider,
        nodeAnalyzerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Superclass fields are set first through the shared helpers, then the node analyzer; each
    // call writes just one field, so none reads a value that another sets.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectInstallationManager(
        instance, installationManagerProvider.get());
    ConnectedActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
    // Direct assignment from this package, so the field must be visible here and not private.
    instance.nodeAnalyzer = nodeAnalyzerProvider.get();
  }

  /**
   * Sets only the node analyzer; the other six fields keep whatever values they had.
   */
  public static void injectNodeAnalyzer(
      HomeActivity instance, NodeAnalyzer nodeAnalyzer) {
    instance.nodeAnalyzer = nodeAnalyzer;
  }
}
