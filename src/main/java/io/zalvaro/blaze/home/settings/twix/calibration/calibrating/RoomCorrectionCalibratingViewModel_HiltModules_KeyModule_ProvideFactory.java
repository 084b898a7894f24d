/*
 * Exposes KeyModule.provide as a Factory of String, hands out one shared instance from create, and
 * rejects a null key through Preconditions.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.calibrating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomCorrectionCalibratingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RoomCorrectionCalibratingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class keeps the singleton lazy, because JVM class initialization builds
    // INSTANCE on first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RoomCorrectionCalibratingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RoomCorrectionCalibratingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoomCorrectionCalibratingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
