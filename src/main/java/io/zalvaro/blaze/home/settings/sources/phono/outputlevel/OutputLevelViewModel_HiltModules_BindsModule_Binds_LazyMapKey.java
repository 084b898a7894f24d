/*
 * Supplies the class name used as BindsModule's lazy map key; the unused field keeps that type
 * referenced.
 */
package io.zalvaro.blaze.home.settings.sources.phono.outputlevel;

public final class OutputLevelViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static OutputLevelViewModel keepFieldType;

  public static String lazyClassKeyName =
      "io.zalvaro.blaze.home.settings.sources.phono.outputlevel.OutputLevelViewModel";
}
