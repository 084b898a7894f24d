package io.zalvaro.blaze.setup;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.setup.utils.BlazeSetupManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

/**
 * Sets ConnectionLostActivity's topology and setup managers from the two providers.
 */
public final class ConnectionLostActivity_MembersInjector implements MembersInjector<ConnectionLostActivity> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<BlazeSetupManager> setupManagerProvider;

  public ConnectionLostActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.setupManagerProvider = setupManagerProvider;
  }

  public static MembersInjector<ConnectionLostActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    return new ConnectionLostActivity_MembersInjector(topologyManagerProvider, setupManagerProvider);
  }

  @Override
  public void injectMembers(ConnectionLostActivity instance) {
    // The topology manager is set through VolumeActivity_MembersInjector's helper, not one in this
    // class. It is injected before the setup manager.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    injectSetupManager(instance, setupManagerProvider.get());
  }

  /**
   * Assigns the field directly, so setupManager cannot be private. Each injectMembers call fetches
   * a value from the provider again.
   */
  public static void injectSetupManager(ConnectionLostActivity instance,
      BlazeSetupManager setupManager) {
    instance.setupManager = setupManager;
  }
}
