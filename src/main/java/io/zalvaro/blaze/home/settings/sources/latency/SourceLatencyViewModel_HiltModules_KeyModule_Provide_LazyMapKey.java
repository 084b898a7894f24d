package io.zalvaro.blaze.home.settings.sources.latency;

public final class SourceLatencyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The typed field keeps SourceLatencyViewModel referenced alongside the key string below.
   */
  static SourceLatencyViewModel keepFieldType;
  // Class name used as the lazy map key of the view model key provider.
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyViewModel";
}
