package io.zalvaro.blaze.home.settings.sources.list;

/**
 * The key name below must equal the view model's fully qualified class name, or the map lookup
 * will not match it.
 */
public final class SourcesSettingsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A single provision field to get access to a lazy key.
   */
  static SourcesSettingsListViewModel keepFieldType;

  /**
   * A String constant specifying the key "io.zalvaro.blaze.home.settings.sources.list.SourcesSettingsListViewModel".
   */
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.sources.list.SourcesSettingsListViewModel";
}
