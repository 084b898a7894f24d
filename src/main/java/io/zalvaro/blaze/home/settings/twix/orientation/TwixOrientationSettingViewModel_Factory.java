/*
 * Builds TwixOrientationSettingViewModel instances from two providers, an AudioSettingsManager and
 * a SavedStateHandle. create stores them, and get reads both and passes them to newInstance, which
 * runs the constructor.
 */
package io.zalvaro.blaze.home.settings.twix.orientation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;

public final class TwixOrientationSettingViewModel_Factory implements Factory<TwixOrientationSettingViewModel> {
  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private TwixOrientationSettingViewModel_Factory(
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TwixOrientationSettingViewModel get() {
    // Both providers are read on each call, so each get creates a fresh view model. The argument
    // order follows the constructor.
    return newInstance(audioSettingsManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * The constructor is private, so factories come only from here. Providers are stored without
   * checks.
   */
  public static TwixOrientationSettingViewModel_Factory create(
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TwixOrientationSettingViewModel_Factory(audioSettingsManagerProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path for callers that already hold both values.
   */
  public static TwixOrientationSettingViewModel newInstance(
      AudioSettingsManager audioSettingsManager, SavedStateHandle savedStateHandle) {
    return new TwixOrientationSettingViewModel(audioSettingsManager, savedStateHandle);
  }
}
