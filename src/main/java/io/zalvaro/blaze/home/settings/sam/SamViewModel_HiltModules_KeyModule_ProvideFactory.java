/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance,
 * and get boxes the constant true.
 */
package io.zalvaro.blaze.home.settings.sam;

import dagger.internal.Factory;

public final class SamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SamViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the shared instance lazily, once, when create first touches it.
   */
  private static final class InstanceHolder {
    static final SamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
