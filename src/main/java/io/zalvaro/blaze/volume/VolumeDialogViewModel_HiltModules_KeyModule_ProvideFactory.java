/*
 * Wraps KeyModule.provide as a Dagger factory. create always returns the one instance held in a
 * nested class, and get boxes the constant result from provide.
 */
package io.zalvaro.blaze.volume;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VolumeDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VolumeDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VolumeDialogViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM sets INSTANCE once, when create first touches this holder class.
  private static final class InstanceHolder {
    static final VolumeDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VolumeDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
