/*
 * Builds RoomCorrectionIntroViewModel instances for Dagger. The factory keeps two providers. On
 * each get it pulls a HardwareManager and a SavedStateHandle from them and hands both to
 * newInstance, which calls the view model constructor. create wraps the given providers in a new
 * factory, and newInstance takes ready dependencies directly.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.intro;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import io.zalvaro.lightmyfire.core.hardware.HardwareManager;

import javax.inject.Provider;

public final class RoomCorrectionIntroViewModel_Factory implements Factory<RoomCorrectionIntroViewModel> {
  /**
   * Not read at construction: get asks this provider for a value each time it is called.
   */
  private final Provider<HardwareManager> hardwareManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public RoomCorrectionIntroViewModel_Factory(
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.hardwareManagerProvider = hardwareManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RoomCorrectionIntroViewModel get() {
    // Arguments are passed in constructor order, hardware manager first and saved state second.
    return newInstance(hardwareManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static RoomCorrectionIntroViewModel_Factory create(
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RoomCorrectionIntroViewModel_Factory(hardwareManagerProvider, savedStateHandleProvider);
  }

  public static RoomCorrectionIntroViewModel newInstance(HardwareManager hardwareManager,
      SavedStateHandle savedStateHandle) {
    return new RoomCorrectionIntroViewModel(hardwareManager, savedStateHandle);
  }
}
