/*
 * Dagger factory for the key-set entry of SystemLatencyViewModel. get boxes the result of provide,
 * which forwards to KeyModule.provide and so always yields true. create returns one shared
 * instance kept in a nested holder class, which the JVM builds on first access.
 */
package io.zalvaro.blaze.home.settings.systemlatency;

import dagger.internal.Factory;

public final class SystemLatencyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SystemLatencyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SystemLatencyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SystemLatencyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SystemLatencyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
