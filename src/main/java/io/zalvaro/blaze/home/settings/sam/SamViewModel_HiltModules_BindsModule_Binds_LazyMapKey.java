package io.zalvaro.blaze.home.settings.sam;

public final class SamViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The typed field keeps SamViewModel referenced alongside the key string below.
   */
  static SamViewModel keepFieldType;
  // Class name used as the lazy map key of the view model binding.
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.sam.SamViewModel";
}
