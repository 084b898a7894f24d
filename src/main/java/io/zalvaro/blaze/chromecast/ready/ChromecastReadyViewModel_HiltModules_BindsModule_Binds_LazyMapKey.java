package io.zalvaro.blaze.chromecast.ready;

public final class ChromecastReadyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of ChromecastReadyViewModel, because it serves as the lazy map
   * key.
   */
  public static String lazyClassKeyName = "io.zalvaro.blaze.chromecast.ready.ChromecastReadyViewModel";

  static ChromecastReadyViewModel keepFieldType;
}
