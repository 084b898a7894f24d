/*
 * Keeps the PlayerSelectorViewModel class name and type reachable for the lazy class key on its
 * binding.
 */
package io.zalvaro.blaze.home.selector;

public final class PlayerSelectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PlayerSelectorViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.home.selector.PlayerSelectorViewModel";
}
