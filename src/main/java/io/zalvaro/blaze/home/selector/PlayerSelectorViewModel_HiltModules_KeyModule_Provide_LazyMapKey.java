/*
 * The same class-name and type anchor as the binds key, used here for the KeyModule entry.
 */
package io.zalvaro.blaze.home.selector;

public final class PlayerSelectorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PlayerSelectorViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.home.selector.PlayerSelectorViewModel";
}
