/*
 * Holds the class-name string used as the map key for the key-set entry of the view model.
 */
package io.zalvaro.blaze.settings;

public final class PreferredLocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static PreferredLocationViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.settings.PreferredLocationViewModel";
}
