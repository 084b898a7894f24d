/*
 * Hook a Hilt component implements to fill the injected members of RoomCorrectionDeletionDialog.
 */
package io.zalvaro.blaze.home.settings.twix.calibration;

public interface RoomCorrectionDeletionDialog_GeneratedInjector {
  void injectRoomCorrectionDeletionDialog(RoomCorrectionDeletionDialog roomCorrectionDeletionDialog);
}
