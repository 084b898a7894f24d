/*
 * Fills in the topologyManager field of a DeviceSetupCardView that already exists, using a Dagger
 * Provider. The constructor or create stores the provider. Each call to injectMembers asks the
 * provider for a BlazeTopologyManager and passes it to the static setter.
 */
package io.zalvaro.blaze.setup;

import dagger.MembersInjector;

import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class DeviceSetupCardView_MembersInjector implements MembersInjector<DeviceSetupCardView> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  public DeviceSetupCardView_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
  }

  public static MembersInjector<DeviceSetupCardView> create(
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    return new DeviceSetupCardView_MembersInjector(topologyManagerProvider);
  }

  @Override
  public void injectMembers(DeviceSetupCardView instance) {
    injectTopologyManager(instance, topologyManagerProvider.get());
  }

  public static void injectTopologyManager(DeviceSetupCardView instance,
      BlazeTopologyManager topologyManager) {
    // This is a direct field write, so the field must not be private. Neither argument is checked
    // for null.
    instance.topologyManager = topologyManager;
  }
}
