/*
 * Stores the view model's fully qualified class name as BindsModule's lazy class key string.
 */
package io.zalvaro.blaze.setup.ipcontrol.duo;

public final class DuoSuggestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DuoSuggestionViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.setup.ipcontrol.duo.DuoSuggestionViewModel";
}
