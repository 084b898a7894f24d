/*
 * Mirrors the BindsModule key holder, naming the same class for the KeyModule entry.
 */
package io.zalvaro.blaze.home.settings.twix.led;

public final class LedModeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.twix.led.LedModeViewModel";

  static LedModeViewModel keepFieldType;
}
