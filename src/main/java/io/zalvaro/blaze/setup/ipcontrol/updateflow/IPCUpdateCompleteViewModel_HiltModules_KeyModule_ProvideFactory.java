/*
 * Exposes KeyModule's true entry as a Dagger Factory. Both get and provide return
 * KeyModule.provide's value, and create hands back the single instance that InstanceHolder builds
 * when first loaded.
 */
package io.zalvaro.blaze.setup.ipcontrol.updateflow;

import dagger.internal.Factory;

public final class IPCUpdateCompleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IPCUpdateCompleteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IPCUpdateCompleteViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final IPCUpdateCompleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IPCUpdateCompleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
