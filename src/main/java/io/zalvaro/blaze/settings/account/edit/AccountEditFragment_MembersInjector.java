/*
 * Fills an AccountEditFragment's presenter field, taking a value from its provider on each
 * injectMembers call.
 */
package io.zalvaro.blaze.settings.account.edit;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AccountEditFragment_MembersInjector implements MembersInjector<AccountEditFragment> {
  private final Provider<AccountEditPresenter> presenterProvider;

  private AccountEditFragment_MembersInjector(Provider<AccountEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AccountEditFragment instance) {
    // The provider is read at injection time, not when this injector is built.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<AccountEditFragment> create(
      Provider<AccountEditPresenter> presenterProvider) {
    return new AccountEditFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(AccountEditFragment instance, AccountEditPresenter presenter) {
    // Writes the field directly, so presenter must be non-private and reachable from this package.
    // A second injection overwrites the earlier presenter.
    instance.presenter = presenter;
  }
}
