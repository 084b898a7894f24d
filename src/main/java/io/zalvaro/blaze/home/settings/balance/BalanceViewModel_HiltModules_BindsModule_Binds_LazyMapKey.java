/*
 * Records BalanceViewModel's class name as a lazy map key, alongside a static field of its type.
 */
package io.zalvaro.blaze.home.settings.balance;

public final class BalanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.balance.BalanceViewModel";

  static BalanceViewModel keepFieldType;
}
