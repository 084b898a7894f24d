/*
 * Builds RoomCorrectionDeletionDialogViewModel for Dagger from an AudioSettingsManager provider
 * and a SavedStateHandle provider. create only stores the providers. Each get call reads both
 * providers and passes the values to newInstance, which calls the view model constructor.
 */
package io.zalvaro.blaze.home.settings.twix.calibration;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;

public final class RoomCorrectionDeletionDialogViewModel_Factory implements Factory<RoomCorrectionDeletionDialogViewModel> {
  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private RoomCorrectionDeletionDialogViewModel_Factory(
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RoomCorrectionDeletionDialogViewModel get() {
    // Both providers are read fresh on every call, so two calls can yield view models with
    // different SavedStateHandle objects if that provider returns new ones.
    return newInstance(audioSettingsManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * The only way to obtain a factory, since the constructor is private; no provider is called
   * here.
   */
  public static RoomCorrectionDeletionDialogViewModel_Factory create(
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RoomCorrectionDeletionDialogViewModel_Factory(audioSettingsManagerProvider, savedStateHandleProvider);
  }

  /**
   * Callers holding both objects can build the view model directly, bypassing providers.
   */
  public static RoomCorrectionDeletionDialogViewModel newInstance(
      AudioSettingsManager audioSettingsManager, SavedStateHandle savedStateHandle) {
    return new RoomCorrectionDeletionDialogViewModel(audioSettingsManager, savedStateHandle);
  }
}
