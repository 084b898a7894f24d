package io.zalvaro.blaze.home.settings.info;

/**
 * Must keep matching ProductInfoViewModel's fully qualified name, the same key as the binds entry.
 */
public final class ProductInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This class should not be used directly. It is an implementation detail of generated Hilt code.
   */
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.info.ProductInfoViewModel";

  /**
   * Keeps a typed reference to the ViewModel class.
   */
  static ProductInfoViewModel keepFieldType;
}
