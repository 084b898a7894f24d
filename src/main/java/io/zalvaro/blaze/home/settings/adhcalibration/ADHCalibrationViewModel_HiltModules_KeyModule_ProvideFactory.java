/*
 * Supplies KeyModule's boolean as a Dagger Factory. create returns one shared instance, which the
 * holder class builds when it is first used, and get and provide both forward to
 * KeyModule.provide, so the value is always true.
 */
package io.zalvaro.blaze.home.settings.adhcalibration;

import dagger.internal.Factory;

public final class ADHCalibrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ADHCalibrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ADHCalibrationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ADHCalibrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ADHCalibrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
