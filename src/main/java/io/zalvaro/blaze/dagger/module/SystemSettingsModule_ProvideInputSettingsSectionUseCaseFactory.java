/*
 * Assembles an InputSettingsSectionUseCase from a SavedStateHandle, a TopologyManager and a
 * SourceManager. create stores the three providers. get() resolves them and hands the values to
 * the static provider method, which calls the shared SystemSettingsModule.INSTANCE and refuses a
 * null result.
 */
package io.zalvaro.blaze.dagger.module;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.system.domain.InputSettingsSectionUseCase;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class SystemSettingsModule_ProvideInputSettingsSectionUseCaseFactory implements Factory<InputSettingsSectionUseCase> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private SystemSettingsModule_ProvideInputSettingsSectionUseCaseFactory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public InputSettingsSectionUseCase get() {
    // Resolution happens here rather than in the constructor, so a dependency is only needed when
    // a use case is requested.
    return provideInputSettingsSectionUseCase(savedStateHandleProvider.get(), topologyManagerProvider.get(), sourceManagerProvider.get());
  }

  /**
   * Only construction path, since the constructor is private.
   */
  public static SystemSettingsModule_ProvideInputSettingsSectionUseCaseFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider) {
    return new SystemSettingsModule_ProvideInputSettingsSectionUseCaseFactory(savedStateHandleProvider, topologyManagerProvider, sourceManagerProvider);
  }

  public static InputSettingsSectionUseCase provideInputSettingsSectionUseCase(
      SavedStateHandle savedStateHandle, TopologyManager topologyManager,
      SourceManager sourceManager) {
    // Usable without a factory instance when the three values are already at hand; a null from the
    // module throws.
    return Preconditions.checkNotNullFromProvides(SystemSettingsModule.INSTANCE.provideInputSettingsSectionUseCase(savedStateHandle, topologyManager, sourceManager));
  }
}
