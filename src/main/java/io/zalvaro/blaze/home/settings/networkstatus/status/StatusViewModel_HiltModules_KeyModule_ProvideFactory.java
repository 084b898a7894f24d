/*
 * Returns KeyModule's marker through the Factory interface, from one stateless shared instance.
 */
package io.zalvaro.blaze.home.settings.networkstatus.status;

import dagger.internal.Factory;

public final class StatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always true, taken from KeyModule.provide.
    return provide();
  }

  public static StatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the single instance lazily, once, on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StatusViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
