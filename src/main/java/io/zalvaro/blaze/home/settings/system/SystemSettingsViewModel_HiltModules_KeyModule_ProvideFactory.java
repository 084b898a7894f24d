/*
 * Wraps KeyModule's constant true in a Dagger factory. create() returns one shared instance from
 * InstanceHolder, and get() boxes the result of provide().
 */
package io.zalvaro.blaze.home.settings.system;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SystemSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SystemSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SystemSettingsViewModel_HiltModules.KeyModule.provide();
  }

  // The instance is built on the first create() call, through Java's lazy initialization of this
  // nested class.
  private static final class InstanceHolder {
    static final SystemSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SystemSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
