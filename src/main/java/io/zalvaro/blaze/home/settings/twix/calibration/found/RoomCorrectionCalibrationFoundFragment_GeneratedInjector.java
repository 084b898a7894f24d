/*
 * Declares the one method Dagger implements to fill the injected fields of the
 * RoomCorrectionCalibrationFoundFragment instance passed to it.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.found;

// Injector interface for {@link io.zalvaro.blaze.home.settings.twix.calibration.found.RoomCorrectionCalibrationFoundFragment}.
public interface RoomCorrectionCalibrationFoundFragment_GeneratedInjector {
  void injectRoomCorrectionCalibrationFoundFragment(
      RoomCorrectionCalibrationFoundFragment roomCorrectionCalibrationFoundFragment);
}
