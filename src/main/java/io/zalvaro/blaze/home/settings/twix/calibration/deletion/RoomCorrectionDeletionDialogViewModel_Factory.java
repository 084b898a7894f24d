/*
 * Builds RoomCorrectionDeletionDialogViewModel instances for Dagger. The factory keeps two
 * providers. On each get it pulls an AudioSettingsManager and a SavedStateHandle from them and
 * hands both to newInstance, which calls the view model constructor. create wraps the given
 * providers in a new factory, and newInstance can be called directly when the dependencies are
 * already at hand.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.deletion;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;

import javax.inject.Provider;

public final class RoomCorrectionDeletionDialogViewModel_Factory implements Factory<RoomCorrectionDeletionDialogViewModel> {
  /**
   * Not read at construction: get asks this provider for a value each time it is called.
   */
  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public RoomCorrectionDeletionDialogViewModel_Factory(
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RoomCorrectionDeletionDialogViewModel get() {
    // Arguments are passed in constructor order, audio settings first and saved state second, so
    // swapping them would not compile.
    return newInstance(audioSettingsManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static RoomCorrectionDeletionDialogViewModel_Factory create(
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RoomCorrectionDeletionDialogViewModel_Factory(audioSettingsManagerProvider, savedStateHandleProvider);
  }

  public static RoomCorrectionDeletionDialogViewModel newInstance(
      AudioSettingsManager audioSettingsManager, SavedStateHandle savedStateHandle) {
    return new RoomCorrectionDeletionDialogViewModel(audioSettingsManager, savedStateHandle);
  }
}
