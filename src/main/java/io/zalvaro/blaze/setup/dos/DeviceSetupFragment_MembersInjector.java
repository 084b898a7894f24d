/*
 * Fills the setupManager field of a DeviceSetupFragment. create wraps a BlazeSetupManager
 * provider, and injectMembers reads it once per call and passes the value to the static setter.
 */
package io.zalvaro.blaze.setup.dos;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager;

public final class DeviceSetupFragment_MembersInjector implements MembersInjector<DeviceSetupFragment> {
  private final Provider<BlazeSetupManager> setupManagerProvider;

  /**
   * Reachable only through create.
   */
  private DeviceSetupFragment_MembersInjector(Provider<BlazeSetupManager> setupManagerProvider) {
    this.setupManagerProvider = setupManagerProvider;
  }

  @Override
  public void injectMembers(DeviceSetupFragment instance) {
    injectSetupManager(instance, setupManagerProvider.get());
  }

  public static MembersInjector<DeviceSetupFragment> create(
      Provider<BlazeSetupManager> setupManagerProvider) {
    return new DeviceSetupFragment_MembersInjector(setupManagerProvider);
  }

  public static void injectSetupManager(DeviceSetupFragment instance,
      BlazeSetupManager setupManager) {
    // Stores whatever the provider returned, with no null check.
    instance.setupManager = setupManager;
  }
}
