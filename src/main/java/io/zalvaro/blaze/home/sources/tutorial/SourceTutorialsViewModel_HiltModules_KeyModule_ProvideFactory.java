/*
 * Exposes KeyModule's placeholder key-set value as a Dagger factory. get and provide both delegate
 * to KeyModule.provide, so each call yields the same constant.
 */
package io.zalvaro.blaze.home.sources.tutorial;

import dagger.internal.Factory;

public final class SourceTutorialsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SourceTutorialsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SourceTutorialsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class delays creating the instance until create is first called.
   */
  private static final class InstanceHolder {
    static final SourceTutorialsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SourceTutorialsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
