/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance,
 * and get boxes the constant true that provide returns.
 */
package io.zalvaro.blaze.home.settings.renderingmodes.reset;

import dagger.internal.Factory;

public final class ResetRenderingModeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResetRenderingModeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResetRenderingModeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create first runs, and class
   * initialization builds it only once.
   */
  private static final class InstanceHolder {
    static final ResetRenderingModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetRenderingModeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
