/*
 * Keeps the AccessorySettingsViewModel class name and type reachable for the lazy class key on its
 * binding.
 */
package io.zalvaro.blaze.home.settings.accessory;

public final class AccessorySettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AccessorySettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.accessory.AccessorySettingsViewModel";
}
