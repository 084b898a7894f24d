/*
 * Lets a Dagger component fill the injected fields of an AccountInfoFragment.
 */
package io.zalvaro.blaze.settings.account.info;

public interface AccountInfoFragment_GeneratedInjector {
  void injectAccountInfoFragment(AccountInfoFragment accountInfoFragment);
}
