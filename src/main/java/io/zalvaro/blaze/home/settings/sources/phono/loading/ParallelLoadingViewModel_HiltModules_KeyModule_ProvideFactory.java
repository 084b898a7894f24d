/*
 * Provides KeyModule's true key-set marker through one shared factory instance. get boxes the
 * result of provide, which only delegates to KeyModule.
 */
package io.zalvaro.blaze.home.settings.sources.phono.loading;

import dagger.internal.Factory;

public final class ParallelLoadingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ParallelLoadingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ParallelLoadingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the singleton until create first touches it.
   */
  private static final class InstanceHolder {
    static final ParallelLoadingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParallelLoadingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
