/*
 * Same key name and typed field as the BindsModule holder, attached to the KeyModule set entry.
 */
package io.zalvaro.blaze.home.settings.twix.orientation;

public final class TwixOrientationCheckDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationCheckDialogViewModel";

  static TwixOrientationCheckDialogViewModel keepFieldType;
}
