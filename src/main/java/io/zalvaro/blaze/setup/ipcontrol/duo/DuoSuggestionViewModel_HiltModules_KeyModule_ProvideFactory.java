/*
 * Adapts KeyModule.provide to Dagger's Factory<Boolean>. create returns one shared instance, and
 * get yields the constant true.
 */
package io.zalvaro.blaze.setup.ipcontrol.duo;

import dagger.internal.Factory;

public final class DuoSuggestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DuoSuggestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DuoSuggestionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's class initialization creates that instance lazily, on create's first use.
   */
  private static final class InstanceHolder {
    static final DuoSuggestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DuoSuggestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
