/*
 * Declares the method through which a RoomCorrectionCalibratingFragment instance receives its
 * injected dependencies.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.calibrating;

public interface RoomCorrectionCalibratingFragment_GeneratedInjector {
  void injectRoomCorrectionCalibratingFragment(
      RoomCorrectionCalibratingFragment roomCorrectionCalibratingFragment);
}
