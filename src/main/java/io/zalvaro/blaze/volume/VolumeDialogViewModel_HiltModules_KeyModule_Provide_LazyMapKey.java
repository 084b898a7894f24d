/*
 * Holds the view model's class name as a string key, with a field typed to that class.
 */
package io.zalvaro.blaze.volume;

public final class VolumeDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VolumeDialogViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.volume.VolumeDialogViewModel";
}
