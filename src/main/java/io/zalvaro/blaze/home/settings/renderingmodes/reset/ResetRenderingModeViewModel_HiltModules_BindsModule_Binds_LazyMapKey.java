package io.zalvaro.blaze.home.settings.renderingmodes.reset;

public final class ResetRenderingModeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The typed field keeps the view model class referenced alongside the key string below.
   */
  static ResetRenderingModeViewModel keepFieldType;
  // Class name used as the lazy map key of the view model binding.
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.renderingmodes.reset.ResetRenderingModeViewModel";
}
