/*
 * Wraps KeyModule.provide as a Dagger factory. get boxes the boolean result. create hands out one
 * shared instance held in InstanceHolder, which works because the factory keeps no state.
 */
package io.zalvaro.blaze.setup.ipcontrol.tryethernet;

import dagger.internal.Factory;

public final class IPCTryEthernetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IPCTryEthernetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IPCTryEthernetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this instance once, the first time InstanceHolder is accessed.
     */
    static final IPCTryEthernetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IPCTryEthernetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
