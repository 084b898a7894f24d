/*
 * Holds the view model's fully qualified class name, used as the lazy key for the KeyModule
 * key-set entry.
 */
package io.zalvaro.blaze.home.settings.displayscreen;

public final class DisplaySettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.displayscreen.DisplaySettingsViewModel";

  static DisplaySettingsViewModel keepFieldType;
}
