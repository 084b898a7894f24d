/*
 * Builds RoomCorrectionCalibratingViewModel instances from an AudioSettingsManager provider and a
 * SavedStateHandle provider. get resolves both providers on every call and passes the values to
 * newInstance, which only runs the constructor, so each get returns a new view model.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.calibrating;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;

import javax.inject.Provider;

public final class RoomCorrectionCalibratingViewModel_Factory implements Factory<RoomCorrectionCalibratingViewModel> {
  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public RoomCorrectionCalibratingViewModel_Factory(
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RoomCorrectionCalibratingViewModel get() {
    // Java evaluates arguments left to right, so the AudioSettingsManager is fetched before the
    // SavedStateHandle.
    return newInstance(audioSettingsManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static RoomCorrectionCalibratingViewModel_Factory create(
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RoomCorrectionCalibratingViewModel_Factory(audioSettingsManagerProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold both values build the view model without going through any
   * provider.
   */
  public static RoomCorrectionCalibratingViewModel newInstance(
      AudioSettingsManager audioSettingsManager, SavedStateHandle savedStateHandle) {
    return new RoomCorrectionCalibratingViewModel(audioSettingsManager, savedStateHandle);
  }
}
