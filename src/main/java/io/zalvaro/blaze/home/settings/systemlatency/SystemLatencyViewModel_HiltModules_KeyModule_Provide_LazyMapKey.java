/*
 * Keeps the view model's class name as the key string for KeyModule's entry, plus a field typed to
 * that class.
 */
package io.zalvaro.blaze.home.settings.systemlatency;

public final class SystemLatencyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.systemlatency.SystemLatencyViewModel";

  static SystemLatencyViewModel keepFieldType;
}
