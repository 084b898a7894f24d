/*
 * Supplies the class name used as KeyModule's lazy map key; the unused field keeps that type
 * referenced.
 */
package io.zalvaro.blaze.home.settings.sources.phono.loading;

public final class ParallelLoadingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static ParallelLoadingViewModel keepFieldType;

  public static String lazyClassKeyName =
      "io.zalvaro.blaze.home.settings.sources.phono.loading.ParallelLoadingViewModel";
}
