/*
 * Holds StatusViewModel's fully qualified class name for BindsModule's lazy key, and a typed field
 * that keeps the type referenced.
 */
package io.zalvaro.blaze.home.settings.networkstatus.status;

public final class StatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StatusViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.networkstatus.status.StatusViewModel";
}
