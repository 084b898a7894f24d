package io.zalvaro.blaze.home.settings.info;

/**
 * The name must keep matching ProductInfoViewModel's fully qualified class name if that class
 * moves.
 */
public final class ProductInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This class should not be used directly. It is an implementation detail of generated Hilt code.
   */
  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.info.ProductInfoViewModel";

  /**
   * Keeps a typed reference to the ViewModel class.
   */
  static ProductInfoViewModel keepFieldType;
}
