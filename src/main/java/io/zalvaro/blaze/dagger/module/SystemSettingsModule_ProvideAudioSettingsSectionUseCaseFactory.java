/*
 * Creates an AudioSettingsSectionUseCase from a SavedStateHandle, a TopologyManager, an
 * AudioSettingsManager and a SourceManager. The four providers are stored at construction and read
 * only when get() runs. get() forwards their values to the static provider method, which passes
 * them on to SystemSettingsModule.INSTANCE.
 */
package io.zalvaro.blaze.dagger.module;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.system.domain.AudioSettingsSectionUseCase;
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class SystemSettingsModule_ProvideAudioSettingsSectionUseCaseFactory implements Factory<AudioSettingsSectionUseCase> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private SystemSettingsModule_ProvideAudioSettingsSectionUseCaseFactory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SourceManager> sourceManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public AudioSettingsSectionUseCase get() {
    // Reads every provider on each call, so repeated get() calls see whatever those providers
    // currently return; no dependency or result is cached here.
    return provideAudioSettingsSectionUseCase(savedStateHandleProvider.get(), topologyManagerProvider.get(), audioSettingsManagerProvider.get(), sourceManagerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory; it stores the four
   * providers without calling them.
   */
  public static SystemSettingsModule_ProvideAudioSettingsSectionUseCaseFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SourceManager> sourceManagerProvider) {
    return new SystemSettingsModule_ProvideAudioSettingsSectionUseCaseFactory(savedStateHandleProvider, topologyManagerProvider, audioSettingsManagerProvider, sourceManagerProvider);
  }

  public static AudioSettingsSectionUseCase provideAudioSettingsSectionUseCase(
      SavedStateHandle savedStateHandle, TopologyManager topologyManager,
      AudioSettingsManager audioSettingsManager, SourceManager sourceManager) {
    // Callers that already hold the four values can use this directly; a null from the module
    // method throws rather than being returned.
    return Preconditions.checkNotNullFromProvides(SystemSettingsModule.INSTANCE.provideAudioSettingsSectionUseCase(savedStateHandle, topologyManager, audioSettingsManager, sourceManager));
  }
}
