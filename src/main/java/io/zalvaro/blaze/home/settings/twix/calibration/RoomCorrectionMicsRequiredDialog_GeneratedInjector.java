/*
 * Hook a Hilt component implements to fill the injected members of
 * RoomCorrectionMicsRequiredDialog.
 */
package io.zalvaro.blaze.home.settings.twix.calibration;

public interface RoomCorrectionMicsRequiredDialog_GeneratedInjector {
  void injectRoomCorrectionMicsRequiredDialog(RoomCorrectionMicsRequiredDialog roomCorrectionMicsRequiredDialog);
}
