/*
 * Supplies KeyModule's marker value to Dagger as a boxed Boolean. create always returns one shared
 * instance kept in a nested holder class, and get delegates to provide.
 */
package io.zalvaro.blaze.home.settings.assistant;

import dagger.internal.Factory;

public final class AssistantSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AssistantSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssistantSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes the holder once, on first access from create, so the shared instance is
     * created lazily and without locking.
     */
    static final AssistantSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssistantSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
