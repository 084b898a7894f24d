/*
 * Builds RoomCorrectionViewModel for Dagger from three providers: audio settings, hardware and
 * saved state. create stores them without calling them. Each get call reads all three in that
 * order and passes the values to newInstance, which calls the view model constructor directly.
 */
package io.zalvaro.blaze.home.settings.twix.calibration;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;
import io.zalvaro.lightmyfire.core.hardware.HardwareManager;

public final class RoomCorrectionViewModel_Factory implements Factory<RoomCorrectionViewModel> {
  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<HardwareManager> hardwareManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private RoomCorrectionViewModel_Factory(
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.hardwareManagerProvider = hardwareManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RoomCorrectionViewModel get() {
    // Providers are queried on every call instead of once, so each view model gets the current
    // value from each provider.
    return newInstance(audioSettingsManagerProvider.get(), hardwareManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to make a factory; no dependency is
   * resolved until get runs.
   */
  public static RoomCorrectionViewModel_Factory create(
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RoomCorrectionViewModel_Factory(audioSettingsManagerProvider, hardwareManagerProvider, savedStateHandleProvider);
  }

  /**
   * Parameter order mirrors the constructor and the order get reads the providers. Callers that
   * already hold the three objects can skip the providers by calling this directly.
   */
  public static RoomCorrectionViewModel newInstance(AudioSettingsManager audioSettingsManager,
      HardwareManager hardwareManager, SavedStateHandle savedStateHandle) {
    return new RoomCorrectionViewModel(audioSettingsManager, hardwareManager, savedStateHandle);
  }
}
