/*
 * Dagger factory for RoomCorrectionViewModel's key-set entry. get boxes provide's result, which
 * forwards to KeyModule.provide and so is always true. create returns one shared instance from a
 * nested holder class, built on first access.
 */
package io.zalvaro.blaze.home.settings.twix.calibration;

import dagger.internal.Factory;

public final class RoomCorrectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RoomCorrectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RoomCorrectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RoomCorrectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoomCorrectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
