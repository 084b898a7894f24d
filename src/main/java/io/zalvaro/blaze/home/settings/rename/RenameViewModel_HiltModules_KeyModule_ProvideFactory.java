/*
 * Hands KeyModule's boolean marker to Dagger. create always returns one shared instance, and get
 * boxes the true that KeyModule.provide returns.
 */
package io.zalvaro.blaze.home.settings.rename;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RenameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RenameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RenameViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class builds the single instance the first time create touches it, and JVM class
  // initialization makes concurrent first calls see that same instance.
  private static final class InstanceHolder {
    static final RenameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RenameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
