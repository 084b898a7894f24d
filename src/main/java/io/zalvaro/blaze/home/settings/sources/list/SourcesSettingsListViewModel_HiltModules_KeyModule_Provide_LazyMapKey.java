package io.zalvaro.blaze.home.settings.sources.list;

/**
 * Key name for the flag entry. It must stay identical to the ViewModel binding's key for the same
 * class.
 */
public final class SourcesSettingsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A single provision field to get access to a lazy key.
   */
  static SourcesSettingsListViewModel keepFieldType;

  /**
   * A String constant specifying the key "io.zalvaro.blaze.home.settings.sources.list.SourcesSettingsListViewModel".
   */
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.sources.list.SourcesSettingsListViewModel";
}
