/*
 * Injects the topology manager and setup manager into MigrationProductUnreachableActivity through
 * Dagger's MembersInjector. The two providers are fixed at construction. Every injectMembers call
 * takes a value from each, setting the inherited topology field via VolumeActivity's injector and
 * the activity's own setupManager via the static helper below.
 */
package io.zalvaro.blaze.setup;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.setup.utils.BlazeSetupManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class MigrationProductUnreachableActivity_MembersInjector implements MembersInjector<MigrationProductUnreachableActivity> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<BlazeSetupManager> setupManagerProvider;

  public MigrationProductUnreachableActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.setupManagerProvider = setupManagerProvider;
  }

  public static MembersInjector<MigrationProductUnreachableActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    return new MigrationProductUnreachableActivity_MembersInjector(topologyManagerProvider, setupManagerProvider);
  }

  @Override
  public void injectMembers(MigrationProductUnreachableActivity instance) {
    // Base-class field first, then the subclass field; if a provider's get throws, the fields
    // after it are left unset.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    injectSetupManager(instance, setupManagerProvider.get());
  }

  public static void injectSetupManager(MigrationProductUnreachableActivity instance,
      BlazeSetupManager setupManager) {
    instance.setupManager = setupManager;
  }
}
