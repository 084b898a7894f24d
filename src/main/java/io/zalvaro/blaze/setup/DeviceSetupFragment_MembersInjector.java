/*
 * Fills in the setupManager field of a DeviceSetupFragment that already exists, using a Dagger
 * Provider. The constructor or create stores the provider. injectMembers takes one
 * BlazeSetupManager from it per call and writes it through the static setter.
 */
package io.zalvaro.blaze.setup;

import dagger.MembersInjector;

import io.zalvaro.blaze.setup.utils.BlazeSetupManager;

import javax.inject.Provider;

public final class DeviceSetupFragment_MembersInjector implements MembersInjector<DeviceSetupFragment> {
  private final Provider<BlazeSetupManager> setupManagerProvider;

  public DeviceSetupFragment_MembersInjector(Provider<BlazeSetupManager> setupManagerProvider) {
    this.setupManagerProvider = setupManagerProvider;
  }

  public static MembersInjector<DeviceSetupFragment> create(
      Provider<BlazeSetupManager> setupManagerProvider) {
    return new DeviceSetupFragment_MembersInjector(setupManagerProvider);
  }

  @Override
  public void injectMembers(DeviceSetupFragment instance) {
    // Asks for a new value from the provider on every call, so whether the fragment shares a
    // manager depends on the provider's scope.
    injectSetupManager(instance, setupManagerProvider.get());
  }

  public static void injectSetupManager(DeviceSetupFragment instance,
      BlazeSetupManager setupManager) {
    instance.setupManager = setupManager;
  }
}
