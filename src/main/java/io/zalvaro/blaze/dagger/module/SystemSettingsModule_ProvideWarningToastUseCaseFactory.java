/*
 * Builds a WarningToastUseCase on demand from a SavedStateHandle and an AudioSettingsManager, each
 * pulled from its own Provider only when get() runs. The constructor is private, so create is the
 * only outside route to a factory, and the static provideWarningToastUseCase lets a caller that
 * already holds both arguments skip the factory object entirely.
 */
package io.zalvaro.blaze.dagger.module;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.system.domain.WarningToastUseCase;
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;

public final class SystemSettingsModule_ProvideWarningToastUseCaseFactory implements Factory<WarningToastUseCase> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private SystemSettingsModule_ProvideWarningToastUseCaseFactory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
  }

  @Override
  public WarningToastUseCase get() {
    // Both providers are asked again on every call and nothing is cached here, so two get() calls
    // mean two calls into the module.
    return provideWarningToastUseCase(savedStateHandleProvider.get(), audioSettingsManagerProvider.get());
  }

  public static SystemSettingsModule_ProvideWarningToastUseCaseFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider) {
    return new SystemSettingsModule_ProvideWarningToastUseCaseFactory(savedStateHandleProvider, audioSettingsManagerProvider);
  }

  public static WarningToastUseCase provideWarningToastUseCase(SavedStateHandle savedStateHandle,
      AudioSettingsManager audioSettingsManager) {
    // No module field is stored; the call goes through the static SystemSettingsModule.INSTANCE,
    // and a null result becomes a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(SystemSettingsModule.INSTANCE.provideWarningToastUseCase(savedStateHandle, audioSettingsManager));
  }
}
