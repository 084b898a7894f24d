/*
 * Holds the fully qualified PowerModesViewModel class name, used as the lazy class key for the
 * BindsModule map entry.
 */
package io.zalvaro.blaze.home.settings.powermodes;

public final class PowerModesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.powermodes.PowerModesViewModel";

  static PowerModesViewModel keepFieldType;
}
