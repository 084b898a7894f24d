/*
 * Dagger factory for SystemSplitViewModel's key-set entry. get boxes provide's result, which comes
 * from KeyModule.provide and is always true. create hands back one shared instance from a nested
 * holder class, built on first access.
 */
package io.zalvaro.blaze.home.settings.systemsplit;

import dagger.internal.Factory;

public final class SystemSplitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SystemSplitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SystemSplitViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SystemSplitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SystemSplitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
