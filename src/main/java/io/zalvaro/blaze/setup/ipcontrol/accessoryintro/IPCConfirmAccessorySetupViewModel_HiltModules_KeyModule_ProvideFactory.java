/*
 * Dagger factory for KeyModule's boolean marker. get and provide both delegate to
 * KeyModule.provide. create returns one shared instance from InstanceHolder, which the JVM
 * initialises on first access, so no locking is needed.
 */
package io.zalvaro.blaze.setup.ipcontrol.accessoryintro;

import dagger.internal.Factory;

public final class IPCConfirmAccessorySetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IPCConfirmAccessorySetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IPCConfirmAccessorySetupViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class defers building INSTANCE until create first touches it.
   */
  private static final class InstanceHolder {
    static final IPCConfirmAccessorySetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IPCConfirmAccessorySetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
