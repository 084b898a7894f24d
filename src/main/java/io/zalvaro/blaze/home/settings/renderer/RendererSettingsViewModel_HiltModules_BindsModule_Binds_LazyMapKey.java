/*
 * Holds the RendererSettingsViewModel class name as the string form of the lazy map key used by
 * BindsModule.
 */
package io.zalvaro.blaze.home.settings.renderer;

@SuppressWarnings("nullness")
public final class RendererSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.renderer.RendererSettingsViewModel";

  static RendererSettingsViewModel keepFieldType;
}
