/*
 * Builds an AdvancedSettingsSectionUseCase from seven dependencies. The constructor only stores
 * the seven providers, and nothing is resolved until get(). get() pulls one value from each
 * provider and passes them to the static provideAdvancedSettingsSectionUseCase. That method hands
 * them to the shared SystemSettingsModule.INSTANCE and rejects a null result, so callers that
 * already hold the values can skip the providers entirely.
 */
package io.zalvaro.blaze.dagger.module;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.home.settings.system.domain.AdvancedSettingsSectionUseCase;
import io.zalvaro.lightmyfire.core.assistants.AssistantManager;
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;
import io.zalvaro.lightmyfire.core.hardware.HardwareManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class SystemSettingsModule_ProvideAdvancedSettingsSectionUseCaseFactory implements Factory<AdvancedSettingsSectionUseCase> {
  /**
   * Providers are held instead of values, so each dependency is looked up at every get() call
   * rather than at construction.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<HardwareManager> hardwareManagerProvider;

  private final Provider<AssistantManager> assistantManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<BlazeApplication> applicationProvider;

  private SystemSettingsModule_ProvideAdvancedSettingsSectionUseCaseFactory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<AssistantManager> assistantManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<BlazeApplication> applicationProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.hardwareManagerProvider = hardwareManagerProvider;
    this.assistantManagerProvider = assistantManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdvancedSettingsSectionUseCase get() {
    // Each call asks all seven providers again, and this factory adds no caching of its own;
    // whether the same objects come back depends on how those providers are bound.
    return provideAdvancedSettingsSectionUseCase(savedStateHandleProvider.get(), topologyManagerProvider.get(), hardwareManagerProvider.get(), assistantManagerProvider.get(), sourceManagerProvider.get(), audioSettingsManagerProvider.get(), applicationProvider.get());
  }

  /**
   * Public way to build the factory; the constructor is private, so instances are made only here,
   * and the providers are stored without being called.
   */
  public static SystemSettingsModule_ProvideAdvancedSettingsSectionUseCaseFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<AssistantManager> assistantManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<BlazeApplication> applicationProvider) {
    return new SystemSettingsModule_ProvideAdvancedSettingsSectionUseCaseFactory(savedStateHandleProvider, topologyManagerProvider, hardwareManagerProvider, assistantManagerProvider, sourceManagerProvider, audioSettingsManagerProvider, applicationProvider);
  }

  public static AdvancedSettingsSectionUseCase provideAdvancedSettingsSectionUseCase(
      SavedStateHandle savedStateHandle, TopologyManager topologyManager,
      HardwareManager hardwareManager, AssistantManager assistantManager,
      SourceManager sourceManager, AudioSettingsManager audioSettingsManager,
      BlazeApplication application) {
    // SystemSettingsModule.INSTANCE is a single shared module object, so no module instance is
    // held, unlike a factory that keeps its module; a null from the module method makes
    // checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(SystemSettingsModule.INSTANCE.provideAdvancedSettingsSectionUseCase(savedStateHandle, topologyManager, hardwareManager, assistantManager, sourceManager, audioSettingsManager, application));
  }
}
