/*
 * Supplies MigrationFailedActivity with its topology manager and setup manager under Dagger's
 * MembersInjector contract. Providers arrive through the constructor or the create factory.
 * injectMembers reads one value from each and writes it into the activity, handing the topology
 * manager to VolumeActivity's injector because that field is declared on the base class.
 */
package io.zalvaro.blaze.setup;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.setup.utils.BlazeSetupManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class MigrationFailedActivity_MembersInjector implements MembersInjector<MigrationFailedActivity> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<BlazeSetupManager> setupManagerProvider;

  public MigrationFailedActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.setupManagerProvider = setupManagerProvider;
  }

  public static MembersInjector<MigrationFailedActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    return new MigrationFailedActivity_MembersInjector(topologyManagerProvider, setupManagerProvider);
  }

  @Override
  public void injectMembers(MigrationFailedActivity instance) {
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    injectSetupManager(instance, setupManagerProvider.get());
  }

  /**
   * Public and static, so it can be called with a value directly, without building a Provider; it
   * assigns whatever it is given, null included.
   */
  public static void injectSetupManager(MigrationFailedActivity instance,
      BlazeSetupManager setupManager) {
    instance.setupManager = setupManager;
  }
}
