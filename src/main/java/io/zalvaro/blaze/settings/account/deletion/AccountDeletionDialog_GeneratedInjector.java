/*
 * Lets a Dagger component fill the injected fields of an AccountDeletionDialog.
 */
package io.zalvaro.blaze.settings.account.deletion;

public interface AccountDeletionDialog_GeneratedInjector {
  void injectAccountDeletionDialog(AccountDeletionDialog accountDeletionDialog);
}
