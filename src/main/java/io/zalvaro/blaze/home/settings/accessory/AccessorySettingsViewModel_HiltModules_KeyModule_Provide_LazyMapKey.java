/*
 * The same class-name and type anchor as the binds key, used here for the KeyModule entry instead.
 */
package io.zalvaro.blaze.home.settings.accessory;

public final class AccessorySettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AccessorySettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.accessory.AccessorySettingsViewModel";
}
