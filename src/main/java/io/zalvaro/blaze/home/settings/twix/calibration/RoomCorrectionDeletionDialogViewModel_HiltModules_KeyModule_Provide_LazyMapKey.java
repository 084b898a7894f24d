/*
 * Holds RoomCorrectionDeletionDialogViewModel's class name as KeyModule's key string, plus a field
 * typed to that class.
 */
package io.zalvaro.blaze.home.settings.twix.calibration;

public final class RoomCorrectionDeletionDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionDeletionDialogViewModel";

  static RoomCorrectionDeletionDialogViewModel keepFieldType;
}
