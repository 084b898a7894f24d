/*
 * Declares the one method Dagger implements to fill the injected fields of the
 * RoomCorrectionMicsRequiredDialog instance passed to it.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.error;

// Injector interface for {@link io.zalvaro.blaze.home.settings.twix.calibration.error.RoomCorrectionMicsRequiredDialog}.
public interface RoomCorrectionMicsRequiredDialog_GeneratedInjector {
  void injectRoomCorrectionMicsRequiredDialog(
      RoomCorrectionMicsRequiredDialog roomCorrectionMicsRequiredDialog);
}
