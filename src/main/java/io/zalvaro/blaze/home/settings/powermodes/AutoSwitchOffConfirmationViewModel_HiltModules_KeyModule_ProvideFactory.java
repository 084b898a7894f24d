/*
 * Wraps KeyModule.provide as a Factory of Boolean. Every create call returns one shared stateless
 * instance, and both get and the static provide simply pass on KeyModule's constant value.
 */
package io.zalvaro.blaze.home.settings.powermodes;

import dagger.internal.Factory;

public final class AutoSwitchOffConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AutoSwitchOffConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The holder class is initialized on first use, so the single instance is built lazily, and
    // the JVM's class-initialization rules make this thread-safe without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AutoSwitchOffConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AutoSwitchOffConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoSwitchOffConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
