package io.zalvaro.blaze.setup;

import dagger.MembersInjector;

import io.zalvaro.blaze.setup.utils.BlazeSetupManager;

import javax.inject.Provider;

/**
 * Sets the setup manager on an existing DeviceMigrationCardView. The injector does not create the
 * view.
 */
public final class DeviceMigrationCardView_MembersInjector implements MembersInjector<DeviceMigrationCardView> {
  private final Provider<BlazeSetupManager> setupManagerProvider;

  public DeviceMigrationCardView_MembersInjector(
      Provider<BlazeSetupManager> setupManagerProvider) {
    this.setupManagerProvider = setupManagerProvider;
  }

  public static MembersInjector<DeviceMigrationCardView> create(
      Provider<BlazeSetupManager> setupManagerProvider) {
    return new DeviceMigrationCardView_MembersInjector(setupManagerProvider);
  }

  @Override
  public void injectMembers(DeviceMigrationCardView instance) {
    injectSetupManager(instance, setupManagerProvider.get());
  }

  /**
   * Assigns the field directly, so setupManager must be visible within this package.
   */
  public static void injectSetupManager(DeviceMigrationCardView instance,
      BlazeSetupManager setupManager) {
    instance.setupManager = setupManager;
  }
}
