/*
 * Fills a MyProductsActivity's dependency fields from four providers held by this injector. The
 * constructor or create captures the providers once, and each injectMembers call asks every
 * provider for a value and writes it into the given activity. The topology manager is set through
 * VolumeActivity_MembersInjector and the other three through the static setters here. Those
 * setters can also be called on their own to set a single field without any provider.
 */
package io.zalvaro.blaze.settings;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.utils.product.NodeAnalyzer;

import javax.inject.Provider;

public final class MyProductsActivity_MembersInjector implements MembersInjector<MyProductsActivity> {
  /**
   * Not assigned by this class itself: its value is handed to
   * VolumeActivity_MembersInjector.injectTopologyManager, which writes it onto the instance.
   */
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<NodeAnalyzer> nodeAnalyzerProvider;

  public MyProductsActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<NodeAnalyzer> nodeAnalyzerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.nodeAnalyzerProvider = nodeAnalyzerProvider;
  }

  /**
   * Static factory with the same effect as the constructor, so callers can build the injector from
   * the four providers without naming the class.
   */
  public static MembersInjector<MyProductsActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<NodeAnalyzer> nodeAnalyzerProvider) {
    return new MyProductsActivity_MembersInjector(topologyManagerProvider, deviceManagerProvider,
        installationManagerProvider, nodeAnalyzerProvider);
  }

  @Override
  public void injectMembers(MyProductsActivity instance) {
    // Steps run in a fixed order: topology manager, device manager, installation manager, node
    // analyzer. Each provider's get() runs once per call, so whether two activities share an
    // object depends on the provider.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    injectDeviceManager(instance, deviceManagerProvider.get());
    injectInstallationManager(instance, installationManagerProvider.get());
    injectNodeAnalyzer(instance, nodeAnalyzerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument is stored as is.
   */
  public static void injectDeviceManager(MyProductsActivity instance, DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  public static void injectInstallationManager(MyProductsActivity instance,
      InstallationManager installationManager) {
    instance.installationManager = installationManager;
  }

  public static void injectNodeAnalyzer(MyProductsActivity instance, NodeAnalyzer nodeAnalyzer) {
    instance.nodeAnalyzer = nodeAnalyzer;
  }
}
