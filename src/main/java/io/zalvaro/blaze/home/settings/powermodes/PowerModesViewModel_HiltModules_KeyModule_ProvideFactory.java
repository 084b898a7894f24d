/*
 * Wraps KeyModule.provide as a Factory of Boolean. create always returns one stateless shared
 * instance, and get and the static provide both return KeyModule's constant.
 */
package io.zalvaro.blaze.home.settings.powermodes;

import dagger.internal.Factory;

public final class PowerModesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PowerModesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on first access, so the instance is created lazily and safely
    // across threads through class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PowerModesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PowerModesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PowerModesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
