/*
 * Gives a UserAccountInfoFragment a DeviceManager and a UserManager by writing two fields.
 * injectMembers pulls one value from each provider on every call, the device manager first. Each
 * static inject method sets a single field and needs no provider.
 */
package io.zalvaro.blaze.registration;

import dagger.MembersInjector;

import io.zalvaro.blaze.crm.UserManager;
import io.zalvaro.blaze.installation.DeviceManager;

import javax.inject.Provider;

public final class UserAccountInfoFragment_MembersInjector implements MembersInjector<UserAccountInfoFragment> {
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public UserAccountInfoFragment_MembersInjector(Provider<DeviceManager> deviceManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<UserAccountInfoFragment> create(
      Provider<DeviceManager> deviceManagerProvider, Provider<UserManager> userManagerProvider) {
    return new UserAccountInfoFragment_MembersInjector(deviceManagerProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(UserAccountInfoFragment instance) {
    // If the second get() throws, deviceManager has already been assigned and is left in place.
    injectDeviceManager(instance, deviceManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectDeviceManager(UserAccountInfoFragment instance,
      DeviceManager deviceManager) {
    // Stored as given, with no null check.
    instance.deviceManager = deviceManager;
  }

  public static void injectUserManager(UserAccountInfoFragment instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }
}
