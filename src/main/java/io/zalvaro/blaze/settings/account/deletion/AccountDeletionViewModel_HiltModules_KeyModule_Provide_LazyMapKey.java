/*
 * Records, as a string, the class name that keys the KeyModule key-set entry.
 */
package io.zalvaro.blaze.settings.account.deletion;

public final class AccountDeletionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.settings.account.deletion.AccountDeletionViewModel";

  static AccountDeletionViewModel keepFieldType = null;
}
