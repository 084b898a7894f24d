/*
 * Holds the class name string used as the lazy key for KeyModule's key set entry, plus a static
 * field typed to the view model.
 */
package io.zalvaro.blaze.home.settings.sources.settings;

@SuppressWarnings("deprecation")
public final class SourceSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("rawtypes")
  static SourceSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.sources.settings.SourceSettingsViewModel";
}
