package io.zalvaro.blaze.home.settings.group;

/**
 * Must keep matching GroupSettingsViewModel's fully qualified name, the same key as the binds
 * entry.
 */
public final class GroupSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This class should not be used directly. It is an implementation detail of generated Hilt code.
   */
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.group.GroupSettingsViewModel";

  /**
   * Keeps a typed reference to the ViewModel class.
   */
  static GroupSettingsViewModel keepFieldType;
}
