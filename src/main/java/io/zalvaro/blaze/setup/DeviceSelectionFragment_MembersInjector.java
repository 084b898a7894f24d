package io.zalvaro.blaze.setup;

import dagger.MembersInjector;

import io.zalvaro.blaze.setup.utils.BlazeSetupManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

/**
 * Sets the fragment's topology manager and setup manager, in that order.
 */
public final class DeviceSelectionFragment_MembersInjector implements MembersInjector<DeviceSelectionFragment> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<BlazeSetupManager> setupManagerProvider;

  public DeviceSelectionFragment_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.setupManagerProvider = setupManagerProvider;
  }

  public static MembersInjector<DeviceSelectionFragment> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    return new DeviceSelectionFragment_MembersInjector(topologyManagerProvider, setupManagerProvider);
  }

  @Override
  public void injectMembers(DeviceSelectionFragment instance) {
    // Each call asks the providers again. Whether the same instances come back depends on how they
    // are provided.
    injectTopologyManager(instance, topologyManagerProvider.get());
    injectSetupManager(instance, setupManagerProvider.get());
  }

  /**
   * Direct assignment, so topologyManager cannot be private in the fragment.
   */
  public static void injectTopologyManager(DeviceSelectionFragment instance,
      BlazeTopologyManager topologyManager) {
    instance.topologyManager = topologyManager;
  }

  /**
   * Likewise, setupManager must be visible within this package.
   */
  public static void injectSetupManager(DeviceSelectionFragment instance,
      BlazeSetupManager setupManager) {
    instance.setupManager = setupManager;
  }
}
