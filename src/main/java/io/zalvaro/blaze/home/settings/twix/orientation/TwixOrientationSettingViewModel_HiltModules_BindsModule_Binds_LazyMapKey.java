/*
 * Stores TwixOrientationSettingViewModel's fully qualified name as the key string, next to a field
 * of that type.
 */
package io.zalvaro.blaze.home.settings.twix.orientation;

public final class TwixOrientationSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationSettingViewModel";

  static TwixOrientationSettingViewModel keepFieldType;
}
