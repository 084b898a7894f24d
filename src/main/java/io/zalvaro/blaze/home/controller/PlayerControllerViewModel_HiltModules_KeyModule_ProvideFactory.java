/*
 * Supplies the key-set entry for PlayerControllerViewModel as a boxed Boolean by delegating to
 * KeyModule.provide. create returns one shared instance, which the holder class builds lazily when
 * it is first loaded.
 */
package io.zalvaro.blaze.home.controller;

import dagger.internal.Factory;

public final class PlayerControllerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlayerControllerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlayerControllerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PlayerControllerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerControllerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
