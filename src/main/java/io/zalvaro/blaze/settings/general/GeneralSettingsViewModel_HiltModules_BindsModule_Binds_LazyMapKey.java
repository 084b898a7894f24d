/*
 * Records, as a string, the class name keying the BindsModule map entry.
 */
package io.zalvaro.blaze.settings.general;

public final class GeneralSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.settings.general.GeneralSettingsViewModel";

  static GeneralSettingsViewModel keepFieldType = null;
}
