/*
 * Holds the fully qualified SyncViewModel class name that serves as the lazy class key for the
 * BindsModule map entry.
 */
package io.zalvaro.blaze.home.settings.networkstatus.sync;

public final class SyncViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.networkstatus.sync.SyncViewModel";

  static SyncViewModel keepFieldType;
}
