/*
 * Declares the one method Dagger implements to fill the injected fields of the
 * RoomCorrectionDeletionDialog passed to it.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.deletion;

// Injector interface for {@link io.zalvaro.blaze.home.settings.twix.calibration.deletion.RoomCorrectionDeletionDialog}.
public interface RoomCorrectionDeletionDialog_GeneratedInjector {
  void injectRoomCorrectionDeletionDialog(
      RoomCorrectionDeletionDialog roomCorrectionDeletionDialog);
}
