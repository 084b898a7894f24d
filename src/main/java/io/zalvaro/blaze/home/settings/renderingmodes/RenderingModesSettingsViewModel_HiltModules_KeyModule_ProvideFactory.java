/*
 * Hands KeyModule's boolean marker to Dagger. create always returns one shared instance, and get
 * boxes the true that KeyModule.provide returns.
 */
package io.zalvaro.blaze.home.settings.renderingmodes;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RenderingModesSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RenderingModesSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RenderingModesSettingsViewModel_HiltModules.KeyModule.provide();
  }

  // The single instance is built the first time create loads this holder class, and JVM class
  // initialization gives concurrent first calls that same object.
  private static final class InstanceHolder {
    static final RenderingModesSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RenderingModesSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
