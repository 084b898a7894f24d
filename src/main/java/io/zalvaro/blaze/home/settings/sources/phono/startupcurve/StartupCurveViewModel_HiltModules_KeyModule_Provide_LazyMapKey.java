/*
 * Holds the class name string used as the lazy key for KeyModule's key set entry, plus a static
 * field typed to the view model class.
 */
package io.zalvaro.blaze.home.settings.sources.phono.startupcurve;

@SuppressWarnings("deprecation")
public final class StartupCurveViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("rawtypes")
  static StartupCurveViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.sources.phono.startupcurve.StartupCurveViewModel";
}
