package io.zalvaro.blaze.home.settings.renderingmodes.reset;

public final class ResetRenderingModeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The typed field keeps the view model class referenced alongside the key string below.
   */
  static ResetRenderingModeViewModel keepFieldType;
  // Class name used as the lazy map key of the view model key provider.
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.renderingmodes.reset.ResetRenderingModeViewModel";
}
