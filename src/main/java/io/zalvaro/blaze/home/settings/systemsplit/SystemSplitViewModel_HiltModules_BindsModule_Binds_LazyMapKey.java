/*
 * Holds SystemSplitViewModel's fully qualified name as the key string, plus a field typed to that
 * class.
 */
package io.zalvaro.blaze.home.settings.systemsplit;

public final class SystemSplitViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.systemsplit.SystemSplitViewModel";

  static SystemSplitViewModel keepFieldType;
}
