/*
 * Exposes KeyModule.provide through the Dagger Factory interface. get boxes the result. create
 * returns a single stateless instance that InstanceHolder creates lazily.
 */
package io.zalvaro.blaze.setup.ipcontrol.tutorials;

import dagger.internal.Factory;

public final class IPCTutorialsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IPCTutorialsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IPCTutorialsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * This instance is built on first access to InstanceHolder, and class initialization makes
     * that happen once.
     */
    static final IPCTutorialsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IPCTutorialsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
