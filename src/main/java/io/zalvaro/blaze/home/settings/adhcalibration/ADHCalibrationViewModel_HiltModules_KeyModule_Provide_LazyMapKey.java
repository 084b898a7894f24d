/*
 * Keeps the class-key name for the KeyModule map entry, plus a field that keeps the
 * ADHCalibrationViewModel type referenced.
 */
package io.zalvaro.blaze.home.settings.adhcalibration;

public final class ADHCalibrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ADHCalibrationViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.adhcalibration.ADHCalibrationViewModel";
}
