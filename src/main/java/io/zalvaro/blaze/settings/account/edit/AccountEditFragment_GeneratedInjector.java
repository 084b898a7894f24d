/*
 * Lets a Dagger component fill the injected fields of an AccountEditFragment.
 */
package io.zalvaro.blaze.settings.account.edit;

public interface AccountEditFragment_GeneratedInjector {
  void injectAccountEditFragment(AccountEditFragment accountEditFragment);
}
