/*
 * Holds the same qualified class name as the lazy map key for the KeyModule entry.
 */
package io.zalvaro.blaze.chromecast.tos;

public final class ChromecastTOSViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChromecastTOSViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.chromecast.tos.ChromecastTOSViewModel";
}
