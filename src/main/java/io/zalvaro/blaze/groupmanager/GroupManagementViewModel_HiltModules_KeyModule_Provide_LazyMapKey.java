package io.zalvaro.blaze.groupmanager;

public final class GroupManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Stays null here; it must name the same class as lazyClassKeyName.
   */
  static GroupManagementViewModel keepFieldType;

  /**
   * Class name used as the lazy map key for the binding in KeyModule.
   */
  public static String lazyClassKeyName = "io.zalvaro.blaze.groupmanager.GroupManagementViewModel";
}
