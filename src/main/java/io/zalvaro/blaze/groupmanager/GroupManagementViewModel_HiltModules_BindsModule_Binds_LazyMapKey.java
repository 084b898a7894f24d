package io.zalvaro.blaze.groupmanager;

public final class GroupManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned here; its declared type names the keyed class.
   */
  static GroupManagementViewModel keepFieldType;

  /**
   * Class name used as the lazy map key for the binding in BindsModule.
   */
  public static String lazyClassKeyName = "io.zalvaro.blaze.groupmanager.GroupManagementViewModel";
}
