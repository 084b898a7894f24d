/*
 * Holds the class-name string used as the map key for the binds entry of the view model.
 */
package io.zalvaro.blaze.settings;

public final class PreferredLocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static PreferredLocationViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.settings.PreferredLocationViewModel";
}
