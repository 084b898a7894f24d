package io.zalvaro.blaze.home.settings.equalizer;

/**
 * Must keep matching EqualizerViewModel's fully qualified name, the same key as the binds entry.
 */
public final class EqualizerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This class should not be used directly. It is an implementation detail of generated Hilt code.
   */
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.equalizer.EqualizerViewModel";

  /**
   * Keeps a typed reference to the ViewModel class.
   */
  static EqualizerViewModel keepFieldType;
}
