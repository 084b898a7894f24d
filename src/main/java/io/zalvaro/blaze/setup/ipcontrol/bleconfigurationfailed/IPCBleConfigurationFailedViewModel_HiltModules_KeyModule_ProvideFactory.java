/*
 * Adapts KeyModule.provide to Dagger's Factory<Boolean>. create hands out one shared stateless
 * instance, and get returns KeyModule's constant true.
 */
package io.zalvaro.blaze.setup.ipcontrol.bleconfigurationfailed;

import dagger.internal.Factory;

public final class IPCBleConfigurationFailedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IPCBleConfigurationFailedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IPCBleConfigurationFailedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's class initialization builds the single instance lazily, the first time create
   * reads it.
   */
  private static final class InstanceHolder {
    static final IPCBleConfigurationFailedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IPCBleConfigurationFailedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
