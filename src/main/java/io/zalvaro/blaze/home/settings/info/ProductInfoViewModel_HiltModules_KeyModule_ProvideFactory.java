/*
 * Exposes KeyModule.provide as a Dagger factory of Boolean. create returns one shared instance
 * from a nested holder class, which is initialized on first access, and get boxes the true
 * returned by provide.
 */
package io.zalvaro.blaze.home.settings.info;

import dagger.internal.Factory;

public final class ProductInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProductInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProductInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
