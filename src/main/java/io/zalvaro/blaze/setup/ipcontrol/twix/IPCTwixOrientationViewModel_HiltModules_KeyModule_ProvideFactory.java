/*
 * Wraps KeyModule.provide as a Dagger factory. get returns the boolean boxed. create shares one
 * instance held in InstanceHolder, which is possible because the factory carries no state.
 */
package io.zalvaro.blaze.setup.ipcontrol.twix;

import dagger.internal.Factory;

public final class IPCTwixOrientationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IPCTwixOrientationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IPCTwixOrientationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this once, when InstanceHolder is first accessed, without explicit locking.
     */
    static final IPCTwixOrientationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IPCTwixOrientationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
