/*
 * Serves the key-set entry for PreferredLocationViewModel: get delegates to KeyModule.provide,
 * which returns true. create hands back one shared instance, which the holder class builds on the
 * first call to create.
 */
package io.zalvaro.blaze.settings;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PreferredLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PreferredLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PreferredLocationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PreferredLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreferredLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
