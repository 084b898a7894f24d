/*
 * Builds ADHCalibrationViewModel instances for Dagger from an AudioSettingsManager provider and a
 * SavedStateHandle provider. create only stores the two providers, get resolves both on each call,
 * and the static newInstance does the construction so it can also be used with ready-made
 * dependencies.
 */
package io.zalvaro.blaze.home.settings.adhcalibration;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;

public final class ADHCalibrationViewModel_Factory implements Factory<ADHCalibrationViewModel> {
  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ADHCalibrationViewModel_Factory(
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ADHCalibrationViewModel get() {
    // Both providers are asked afresh on each call, so each call yields a new view model, while
    // whether the managers are shared depends on how those providers are scoped.
    return newInstance(audioSettingsManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static ADHCalibrationViewModel_Factory create(
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ADHCalibrationViewModel_Factory(audioSettingsManagerProvider, savedStateHandleProvider);
  }

  public static ADHCalibrationViewModel newInstance(AudioSettingsManager audioSettingsManager,
      SavedStateHandle savedStateHandle) {
    return new ADHCalibrationViewModel(audioSettingsManager, savedStateHandle);
  }
}
