package io.zalvaro.blaze.home.sources.selection;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class SourceSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SourceSelectionViewModel keepFieldType;

  /**
   * This must stay equal to SourceSelectionViewModel's fully qualified class name.
   */
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.sources.selection.SourceSelectionViewModel";
}
