/*
 * Declares the one method Dagger implements to fill the injected fields of the
 * RoomCorrectionErrorFragment passed to it.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.error;

// Injector interface for {@link io.zalvaro.blaze.home.settings.twix.calibration.error.RoomCorrectionErrorFragment}.
public interface RoomCorrectionErrorFragment_GeneratedInjector {
  void injectRoomCorrectionErrorFragment(RoomCorrectionErrorFragment roomCorrectionErrorFragment);
}
