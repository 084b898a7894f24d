/*
 * Supplies KeyModule's constant true through Dagger's Factory interface, delegating to
 * KeyModule.provide.
 */
package io.zalvaro.blaze.chromecast.tos;

import dagger.internal.Factory;

public final class ChromecastTOSViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance, as the factory holds no state.
   */
  public static ChromecastTOSViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChromecastTOSViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: INSTANCE is built on the first call to create, and class initialization makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    static final ChromecastTOSViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChromecastTOSViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
