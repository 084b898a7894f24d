/*
 * Supplies KeyModule's true key-set entry to Dagger as a Factory<Boolean>. create() returns one
 * shared instance from a holder class that is loaded on first use, and get() boxes the value from
 * KeyModule.provide().
 */
package io.zalvaro.blaze.home.settings.sources.phono.cartridgebalance;

import dagger.internal.Factory;

public final class CartridgeBalanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CartridgeBalanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CartridgeBalanceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CartridgeBalanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CartridgeBalanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
