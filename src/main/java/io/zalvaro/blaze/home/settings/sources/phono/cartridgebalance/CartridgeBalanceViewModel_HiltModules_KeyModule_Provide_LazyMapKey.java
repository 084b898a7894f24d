package io.zalvaro.blaze.home.settings.sources.phono.cartridgebalance;

/**
 * Key name for the flag entry. It must stay identical to the ViewModel binding's key for
 * CartridgeBalanceViewModel.
 */
public final class CartridgeBalanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A single provision field to get access to a lazy key.
   */
  static CartridgeBalanceViewModel keepFieldType;

  /**
   * A String constant specifying the key "io.zalvaro.blaze.home.settings.sources.phono.cartridgebalance.CartridgeBalanceViewModel".
   */
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.sources.phono.cartridgebalance.CartridgeBalanceViewModel";
}
