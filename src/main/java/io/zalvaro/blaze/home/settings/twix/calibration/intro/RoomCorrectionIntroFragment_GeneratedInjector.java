/*
 * Declares the one method Dagger implements to fill the injected fields of the
 * RoomCorrectionIntroFragment passed to it.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.intro;

// Injector interface for {@link io.zalvaro.blaze.home.settings.twix.calibration.intro.RoomCorrectionIntroFragment}.
public interface RoomCorrectionIntroFragment_GeneratedInjector {
  void injectRoomCorrectionIntroFragment(RoomCorrectionIntroFragment roomCorrectionIntroFragment);
}
