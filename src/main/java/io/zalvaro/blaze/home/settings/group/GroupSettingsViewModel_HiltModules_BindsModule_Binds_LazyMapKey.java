package io.zalvaro.blaze.home.settings.group;

/**
 * The name must keep matching GroupSettingsViewModel's fully qualified class name if that class
 * moves.
 */
public final class GroupSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This class should not be used directly. It is an implementation detail of generated Hilt code.
   */
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.group.GroupSettingsViewModel";

  /**
   * Keeps a typed reference to the ViewModel class.
   */
  static GroupSettingsViewModel keepFieldType;
}
