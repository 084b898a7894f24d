/*
 * Supplies the KeyModule key-set value for DisplaySettingsViewModel through one shared factory.
 * get delegates through provide to KeyModule.provide, so it always yields true.
 */
package io.zalvaro.blaze.home.settings.displayscreen;

import dagger.internal.Factory;

public final class DisplaySettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DisplaySettingsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DisplaySettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building INSTANCE until create first touches it, and class
   * initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    static final DisplaySettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DisplaySettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
