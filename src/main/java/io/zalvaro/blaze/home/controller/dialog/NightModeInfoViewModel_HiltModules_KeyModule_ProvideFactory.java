/*
 * Supplies the key-set entry for NightModeInfoViewModel as a boxed Boolean from KeyModule.provide.
 * create returns one shared instance, built lazily when InstanceHolder is first loaded.
 */
package io.zalvaro.blaze.home.controller.dialog;

import dagger.internal.Factory;

public final class NightModeInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NightModeInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NightModeInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NightModeInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NightModeInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
