/*
 * Holds the class name string used as the lazy key for BindsModule's map entry, plus a static
 * field typed to the view model.
 */
package io.zalvaro.blaze.home.settings.system;

@SuppressWarnings("deprecation")
public final class SystemSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("rawtypes")
  static SystemSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.system.SystemSettingsViewModel";
}
