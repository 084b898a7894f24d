/*
 * Dagger factory for RoomCorrectionDeletionDialogViewModel's key-set entry. get boxes provide's
 * result, which forwards to KeyModule.provide and is therefore always true. create returns a
 * single shared instance held in a nested class that the JVM initialises on first access.
 */
package io.zalvaro.blaze.home.settings.twix.calibration;

import dagger.internal.Factory;

public final class RoomCorrectionDeletionDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RoomCorrectionDeletionDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RoomCorrectionDeletionDialogViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RoomCorrectionDeletionDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoomCorrectionDeletionDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
