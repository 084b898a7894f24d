/*
 * Gives an EditInfoFragment its UserManager by assigning a field directly. injectMembers asks the
 * provider for a value on every call, so which instance arrives depends on that provider.
 * injectUserManager sets the field without any provider.
 */
package io.zalvaro.blaze.registration;

import dagger.MembersInjector;

import io.zalvaro.blaze.crm.UserManager;

import javax.inject.Provider;

public final class EditInfoFragment_MembersInjector implements MembersInjector<EditInfoFragment> {
  private final Provider<UserManager> userManagerProvider;

  public EditInfoFragment_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<EditInfoFragment> create(
      Provider<UserManager> userManagerProvider) {
    return new EditInfoFragment_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(EditInfoFragment instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(EditInfoFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
