/*
 * Holds ChromecastViewModel's fully qualified name as the string key for the BindsModule map
 * entry.
 */
package io.zalvaro.blaze.chromecast;

public final class ChromecastViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.chromecast.ChromecastViewModel";

  static ChromecastViewModel keepFieldType;
}
