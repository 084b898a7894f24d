/*
 * Supplies the key-set entry for PlayerSelectorViewModel. get() and provide() both return
 * KeyModule.provide(), which is always true. create() hands out one shared instance, which
 * InstanceHolder builds on first use.
 */
package io.zalvaro.blaze.home.selector;

import dagger.internal.Factory;

public final class PlayerSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlayerSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlayerSelectorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PlayerSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
