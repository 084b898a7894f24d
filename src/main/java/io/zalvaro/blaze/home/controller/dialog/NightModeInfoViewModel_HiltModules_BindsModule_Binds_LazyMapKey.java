package io.zalvaro.blaze.home.controller.dialog;

public final class NightModeInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of the class used as the lazy key, so a rename must update
   * it too.
   */
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.controller.dialog.NightModeInfoViewModel";

  /**
   * A field with the right type to represent the type of the module binding.
   */
  @SuppressWarnings("unused")
  static NightModeInfoViewModel keepFieldType;
}
