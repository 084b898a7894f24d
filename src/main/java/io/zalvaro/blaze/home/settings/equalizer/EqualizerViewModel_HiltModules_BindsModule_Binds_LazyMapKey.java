package io.zalvaro.blaze.home.settings.equalizer;

/**
 * The name string must keep matching EqualizerViewModel's fully qualified class name if that class
 * moves.
 */
public final class EqualizerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This class should not be used directly. It is an implementation detail of generated Hilt code.
   */
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.equalizer.EqualizerViewModel";

  /**
   * Keeps a typed reference to the ViewModel class.
   */
  static EqualizerViewModel keepFieldType;
}
