/*
 * Fills the two injected fields of MigrationDownloadFailActivity for Dagger. The constructor or
 * create stores one Provider per dependency, and injectMembers pulls a value from each and assigns
 * it. The topology manager goes through the base-class injector's static method because that field
 * belongs to VolumeActivity, while the setup manager is set by the helper here.
 */
package io.zalvaro.blaze.setup;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.setup.utils.BlazeSetupManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class MigrationDownloadFailActivity_MembersInjector implements MembersInjector<MigrationDownloadFailActivity> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<BlazeSetupManager> setupManagerProvider;

  public MigrationDownloadFailActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.setupManagerProvider = setupManagerProvider;
  }

  public static MembersInjector<MigrationDownloadFailActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider) {
    return new MigrationDownloadFailActivity_MembersInjector(topologyManagerProvider, setupManagerProvider);
  }

  @Override
  public void injectMembers(MigrationDownloadFailActivity instance) {
    // Assigned first, through the base-class injector, before the subclass's own field; each call
    // to injectMembers asks both providers again.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    injectSetupManager(instance, setupManagerProvider.get());
  }

  public static void injectSetupManager(MigrationDownloadFailActivity instance,
      BlazeSetupManager setupManager) {
    instance.setupManager = setupManager;
  }
}
