/*
 * Adapts KeyModule.provide to Dagger's Factory<Boolean>. create returns one shared stateless
 * instance, and get yields KeyModule's constant true.
 */
package io.zalvaro.blaze.setup.ipcontrol.configurationfailed;

import dagger.internal.Factory;

public final class IPCConfigurationFailedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IPCConfigurationFailedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IPCConfigurationFailedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization of this holder creates the single instance lazily, on create's first
   * read.
   */
  private static final class InstanceHolder {
    static final IPCConfigurationFailedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IPCConfigurationFailedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
