/*
 * Exposes KeyModule.provide to Dagger as a Factory and shares a single lazily created instance
 * across all callers.
 */
package io.zalvaro.blaze.settings.general;

import dagger.internal.Factory;

public final class GeneralSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GeneralSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first access, so the shared instance is built on the first
    // create call, and class initialization makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GeneralSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GeneralSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GeneralSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
