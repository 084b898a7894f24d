/*
 * Fills the setupManager field of a DeviceMigrationCardView with a BlazeSetupManager taken from
 * the wrapped provider each time injectMembers runs.
 */
package io.zalvaro.blaze.setup.dos;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager;

public final class DeviceMigrationCardView_MembersInjector implements MembersInjector<DeviceMigrationCardView> {
  private final Provider<BlazeSetupManager> setupManagerProvider;

  private DeviceMigrationCardView_MembersInjector(
      Provider<BlazeSetupManager> setupManagerProvider) {
    this.setupManagerProvider = setupManagerProvider;
  }

  @Override
  public void injectMembers(DeviceMigrationCardView instance) {
    // The provider is queried on every injection, so two views get the same manager only if its
    // binding shares one instance.
    injectSetupManager(instance, setupManagerProvider.get());
  }

  public static MembersInjector<DeviceMigrationCardView> create(
      Provider<BlazeSetupManager> setupManagerProvider) {
    return new DeviceMigrationCardView_MembersInjector(setupManagerProvider);
  }

  public static void injectSetupManager(DeviceMigrationCardView instance,
      BlazeSetupManager setupManager) {
    instance.setupManager = setupManager;
  }
}
