/*
 * Supplies KeyModule's constant true to Dagger. get and provide delegate to KeyModule.provide, and
 * create always returns the one instance that InstanceHolder creates on first use.
 */
package io.zalvaro.blaze.setup.ipcontrol.updateflow;

import dagger.internal.Factory;

public final class IPCUpdateInProgressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IPCUpdateInProgressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IPCUpdateInProgressViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final IPCUpdateInProgressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IPCUpdateInProgressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
