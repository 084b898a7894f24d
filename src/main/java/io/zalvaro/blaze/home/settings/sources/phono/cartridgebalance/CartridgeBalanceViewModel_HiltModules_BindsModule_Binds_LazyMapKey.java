package io.zalvaro.blaze.home.settings.sources.phono.cartridgebalance;

/**
 * The key name below must equal CartridgeBalanceViewModel's fully qualified class name, or the map
 * lookup will not match it.
 */
public final class CartridgeBalanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A single provision field to get access to a lazy key.
   */
  static CartridgeBalanceViewModel keepFieldType;

  /**
   * A String constant specifying the key "io.zalvaro.blaze.home.settings.sources.phono.cartridgebalance.CartridgeBalanceViewModel".
   */
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.sources.phono.cartridgebalance.CartridgeBalanceViewModel";
}
