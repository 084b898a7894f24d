package io.zalvaro.blaze.chromecast.settings;

public final class ChromecastSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of ChromecastSettingsViewModel, because it serves as the lazy map
   * key.
   */
  public static String lazyClassKeyName = "io.zalvaro.blaze.chromecast.settings.ChromecastSettingsViewModel";

  static ChromecastSettingsViewModel keepFieldType;
}
