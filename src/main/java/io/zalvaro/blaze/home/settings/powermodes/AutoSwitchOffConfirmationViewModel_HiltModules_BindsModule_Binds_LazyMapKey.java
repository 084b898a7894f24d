/*
 * Holds the fully qualified class name of AutoSwitchOffConfirmationViewModel, used as the lazy
 * class key for the BindsModule map binding.
 */
package io.zalvaro.blaze.home.settings.powermodes;

public final class AutoSwitchOffConfirmationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.powermodes.AutoSwitchOffConfirmationViewModel";

  static AutoSwitchOffConfirmationViewModel keepFieldType;
}
