/*
 * The generated component implements this contract to fill a ProductsActivity's injected fields.
 */
package io.zalvaro.blaze.settings.products;

public interface ProductsActivity_GeneratedInjector {
  void injectProductsActivity(ProductsActivity productsActivity);
}
