/*
 * Holds the RenderingModesSettingsViewModel class name as the string form of the lazy map key used
 * by KeyModule.
 */
package io.zalvaro.blaze.home.settings.renderingmodes;

@SuppressWarnings("nullness")
public final class RenderingModesSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.renderingmodes.RenderingModesSettingsViewModel";

  static RenderingModesSettingsViewModel keepFieldType;
}
