/*
 * Supplies the calibration-found view model's key string to Dagger as a Factory<String>. Both get
 * and the static provide call KeyModule.provide and pass the result through
 * checkNotNullFromProvides, which throws if it is null.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.found;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomCorrectionCalibrationFoundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RoomCorrectionCalibrationFoundViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RoomCorrectionCalibrationFoundViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder creates the single shared factory only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final RoomCorrectionCalibrationFoundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoomCorrectionCalibrationFoundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
