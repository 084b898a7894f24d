/*
 * Holds the RenameViewModel class name as the string form of the lazy map key used by KeyModule.
 */
package io.zalvaro.blaze.home.settings.rename;

@SuppressWarnings("nullness")
public final class RenameViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.rename.RenameViewModel";

  static RenameViewModel keepFieldType;
}
