/*
 * Holds the view model's qualified class name as the lazy map key for the BindsModule entry.
 */
package io.zalvaro.blaze.chromecast.tos;

public final class ChromecastTOSViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChromecastTOSViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.chromecast.tos.ChromecastTOSViewModel";
}
