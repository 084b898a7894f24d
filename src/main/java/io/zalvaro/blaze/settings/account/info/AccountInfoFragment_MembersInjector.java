/*
 * Fills an AccountInfoFragment's presenter field, taking a value from its provider on each
 * injectMembers call.
 */
package io.zalvaro.blaze.settings.account.info;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AccountInfoFragment_MembersInjector implements MembersInjector<AccountInfoFragment> {
  private final Provider<AccountInfoPresenter> presenterProvider;

  private AccountInfoFragment_MembersInjector(
      Provider<AccountInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AccountInfoFragment instance) {
    // The provider is read at injection time, not when this injector is built.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<AccountInfoFragment> create(
      Provider<AccountInfoPresenter> presenterProvider) {
    return new AccountInfoFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(AccountInfoFragment instance, AccountInfoPresenter presenter) {
    // Writes the field directly, so presenter must be non-private and reachable from this package.
    // A second injection overwrites the earlier presenter.
    instance.presenter = presenter;
  }
}
