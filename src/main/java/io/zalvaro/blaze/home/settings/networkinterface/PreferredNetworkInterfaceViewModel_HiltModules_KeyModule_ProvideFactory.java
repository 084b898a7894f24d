/*
 * Returns KeyModule's marker value through the Factory interface, from one shared instance, since
 * the factory holds no state.
 */
package io.zalvaro.blaze.home.settings.networkinterface;

import dagger.internal.Factory;

public final class PreferredNetworkInterfaceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always true, taken from KeyModule.provide.
    return provide();
  }

  public static PreferredNetworkInterfaceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first use, so the JVM creates the single instance once,
    // even if first calls run concurrently.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PreferredNetworkInterfaceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PreferredNetworkInterfaceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreferredNetworkInterfaceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
