package io.zalvaro.blaze.home.sources.tutorial;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class SourceTutorialsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SourceTutorialsViewModel keepFieldType;

  /**
   * This must stay equal to SourceTutorialsViewModel's fully qualified class name.
   */
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.sources.tutorial.SourceTutorialsViewModel";
}
