/*
 * Supplies the KeyModule key-set value for CreateDuoViewModel through one shared factory. get
 * delegates through provide to KeyModule.provide, so it always yields true.
 */
package io.zalvaro.blaze.home.settings.duo.create;

import dagger.internal.Factory;

public final class CreateDuoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateDuoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateDuoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building INSTANCE until create first touches it, and class
   * initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    static final CreateDuoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateDuoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
