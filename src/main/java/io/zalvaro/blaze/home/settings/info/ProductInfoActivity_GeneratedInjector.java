package io.zalvaro.blaze.home.settings.info;

/**
 * The component implements this. Hilt_ProductInfoActivity casts its component to this type to
 * inject fields.
 */
public interface ProductInfoActivity_GeneratedInjector {
  /**
   * Injects the dependencies of the annotated type.
   */
  void injectProductInfoActivity(ProductInfoActivity productInfoActivity);
}
