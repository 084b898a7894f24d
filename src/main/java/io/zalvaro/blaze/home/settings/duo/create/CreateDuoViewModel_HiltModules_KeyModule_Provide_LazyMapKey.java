/*
 * Holds CreateDuoViewModel's fully qualified class name, used as the lazy key for the KeyModule
 * key-set entry.
 */
package io.zalvaro.blaze.home.settings.duo.create;

public final class CreateDuoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.duo.create.CreateDuoViewModel";

  static CreateDuoViewModel keepFieldType;
}
