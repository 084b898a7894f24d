/*
 * Records the view model's class name as a lazy map key, with a static field of the view model's
 * type.
 */
package io.zalvaro.blaze.home.settings.assistant;

public final class AssistantSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.assistant.AssistantSettingsViewModel";

  static AssistantSettingsViewModel keepFieldType;
}
