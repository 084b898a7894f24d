/*
 * Fills the topologyManager field of a DeviceSetupCardView from a TopologyManager provider.
 * injectMembers reads the provider and hands the value to the static setter.
 */
package io.zalvaro.blaze.setup.dos;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class DeviceSetupCardView_MembersInjector implements MembersInjector<DeviceSetupCardView> {
  private final Provider<TopologyManager> topologyManagerProvider;

  /**
   * Private, so instances come only through create.
   */
  private DeviceSetupCardView_MembersInjector(
      Provider<TopologyManager> topologyManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public void injectMembers(DeviceSetupCardView instance) {
    // Each injection calls get() again, so whether views share one TopologyManager depends on the
    // provider's binding.
    injectTopologyManager(instance, topologyManagerProvider.get());
  }

  public static MembersInjector<DeviceSetupCardView> create(
      Provider<TopologyManager> topologyManagerProvider) {
    return new DeviceSetupCardView_MembersInjector(topologyManagerProvider);
  }

  public static void injectTopologyManager(DeviceSetupCardView instance,
      TopologyManager topologyManager) {
    instance.topologyManager = topologyManager;
  }
}
