/*
 * Hook a Hilt component implements to fill the injected members of RoomCorrectionActivity.
 */
package io.zalvaro.blaze.home.settings.twix.calibration;

public interface RoomCorrectionActivity_GeneratedInjector {
  void injectRoomCorrectionActivity(RoomCorrectionActivity roomCorrectionActivity);
}
