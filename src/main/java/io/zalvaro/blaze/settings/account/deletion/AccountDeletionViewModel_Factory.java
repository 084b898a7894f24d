/*
 * Builds AccountDeletionViewModel instances for Dagger, pulling a UserManager from its provider on
 * every get call and passing it to the view model constructor.
 */
package io.zalvaro.blaze.settings.account.deletion;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.blaze.crm.UserManager;

public final class AccountDeletionViewModel_Factory implements Factory<AccountDeletionViewModel> {
  private final Provider<UserManager> userManagerProvider;

  private AccountDeletionViewModel_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public AccountDeletionViewModel get() {
    // The provider is asked anew on each call, so each get returns a new view model; whether they
    // share one UserManager depends on how that provider is scoped.
    return newInstance(userManagerProvider.get());
  }

  public static AccountDeletionViewModel_Factory create(Provider<UserManager> userManagerProvider) {
    return new AccountDeletionViewModel_Factory(userManagerProvider);
  }

  /**
   * Lets a caller that already holds a UserManager build the view model without a factory or
   * provider.
   */
  public static AccountDeletionViewModel newInstance(UserManager userManager) {
    return new AccountDeletionViewModel(userManager);
  }
}
