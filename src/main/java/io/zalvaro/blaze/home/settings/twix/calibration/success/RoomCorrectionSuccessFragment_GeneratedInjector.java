/*
 * Declares one method that injects dependencies into a given RoomCorrectionSuccessFragment
 * instance.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.success;

public interface RoomCorrectionSuccessFragment_GeneratedInjector {

	void injectRoomCorrectionSuccessFragment(RoomCorrectionSuccessFragment roomCorrectionSuccessFragment);

}
