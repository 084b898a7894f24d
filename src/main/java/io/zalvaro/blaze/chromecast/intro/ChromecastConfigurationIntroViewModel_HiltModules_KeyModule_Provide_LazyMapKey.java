package io.zalvaro.blaze.chromecast.intro;

public final class ChromecastConfigurationIntroViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of ChromecastConfigurationIntroViewModel, because it serves as the lazy map
   * key.
   */
  public static String lazyClassKeyName = "io.zalvaro.blaze.chromecast.intro.ChromecastConfigurationIntroViewModel";

  static ChromecastConfigurationIntroViewModel keepFieldType;
}
