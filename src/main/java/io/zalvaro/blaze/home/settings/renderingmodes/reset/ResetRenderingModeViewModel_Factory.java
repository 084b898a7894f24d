/*
 * Builds ResetRenderingModeViewModel instances for Dagger from three providers kept in final
 * fields. create wraps the providers in a new factory. Each get call pulls one value from every
 * provider, in the order audio settings, source manager, saved state, and hands them to
 * newInstance, which calls the view model constructor directly.
 */
package io.zalvaro.blaze.home.settings.renderingmodes.reset;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;

public final class ResetRenderingModeViewModel_Factory implements Factory<ResetRenderingModeViewModel> {
  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ResetRenderingModeViewModel_Factory(
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Providers are read on every call, not in the constructor, so each new view model gets whatever
   * the providers return at that moment.
   */
  @Override
  public ResetRenderingModeViewModel get() {
    return newInstance(audioSettingsManagerProvider.get(), sourceManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static ResetRenderingModeViewModel_Factory create(
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ResetRenderingModeViewModel_Factory(audioSettingsManagerProvider, sourceManagerProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds all three dependencies build the view model without any
   * providers.
   */
  public static ResetRenderingModeViewModel newInstance(AudioSettingsManager audioSettingsManager,
      SourceManager sourceManager, SavedStateHandle savedStateHandle) {
    return new ResetRenderingModeViewModel(audioSettingsManager, sourceManager, savedStateHandle);
  }
}
