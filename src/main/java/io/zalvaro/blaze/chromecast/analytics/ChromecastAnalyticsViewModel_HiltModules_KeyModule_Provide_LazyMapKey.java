/*
 * Holds ChromecastAnalyticsViewModel's fully qualified name as the string key for the KeyModule
 * map entry.
 */
package io.zalvaro.blaze.chromecast.analytics;

public final class ChromecastAnalyticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.chromecast.analytics.ChromecastAnalyticsViewModel";

  static ChromecastAnalyticsViewModel keepFieldType;
}
