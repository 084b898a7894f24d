package io.zalvaro.blaze.home.settings.sources.latency;

public final class SourceLatencyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The typed field keeps SourceLatencyViewModel referenced alongside the key string below.
   */
  static SourceLatencyViewModel keepFieldType;
  // Class name used as the lazy map key of the view model binding.
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyViewModel";
}
