/*
 * Holds the fully qualified class name of AutoSwitchOffConfirmationViewModel, used as the lazy
 * class key for the KeyModule key-set entry.
 */
package io.zalvaro.blaze.home.settings.powermodes;

public final class AutoSwitchOffConfirmationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.powermodes.AutoSwitchOffConfirmationViewModel";

  static AutoSwitchOffConfirmationViewModel keepFieldType;
}
