/*
 * Fills three fields of a DeviceSelectionFragment from three providers: topologyManager,
 * setupManager and gtpsManager. create wraps the providers. On each call, injectMembers reads
 * every provider once and passes the value to the matching static setter, which writes the field
 * directly.
 */
package io.zalvaro.blaze.setup.dos;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager;
import io.zalvaro.getthepartystarted.GtpsManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class DeviceSelectionFragment_MembersInjector implements MembersInjector<DeviceSelectionFragment> {
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<BlazeSetupManager> setupManagerProvider;

  private final Provider<GtpsManager> gtpsManagerProvider;

  /**
   * Takes providers rather than values, so nothing is resolved until injectMembers runs.
   */
  private DeviceSelectionFragment_MembersInjector(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider, Provider<GtpsManager> gtpsManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.setupManagerProvider = setupManagerProvider;
    this.gtpsManagerProvider = gtpsManagerProvider;
  }

  @Override
  public void injectMembers(DeviceSelectionFragment instance) {
    // Fields are written in declaration order. A provider that throws leaves the fields before it
    // set and the fields after it untouched.
    injectTopologyManager(instance, topologyManagerProvider.get());
    injectSetupManager(instance, setupManagerProvider.get());
    injectGtpsManager(instance, gtpsManagerProvider.get());
  }

  public static MembersInjector<DeviceSelectionFragment> create(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider, Provider<GtpsManager> gtpsManagerProvider) {
    return new DeviceSelectionFragment_MembersInjector(topologyManagerProvider, setupManagerProvider, gtpsManagerProvider);
  }

  /**
   * Each static setter writes one field and can be called without an injector instance or the
   * other setters.
   */
  public static void injectTopologyManager(DeviceSelectionFragment instance,
      TopologyManager topologyManager) {
    instance.topologyManager = topologyManager;
  }

  public static void injectSetupManager(DeviceSelectionFragment instance,
      BlazeSetupManager setupManager) {
    instance.setupManager = setupManager;
  }

  public static void injectGtpsManager(DeviceSelectionFragment instance, GtpsManager gtpsManager) {
    instance.gtpsManager = gtpsManager;
  }
}
