/*
 * Builds RenderingModesSettingsViewModel instances for Dagger from four providers. create stores
 * them, and each get call asks every provider for a value and passes the four results to
 * newInstance, which calls the constructor. Each get returns a new view model; whether the
 * topology, audio settings and source managers inside it are shared depends on how their providers
 * are scoped.
 */
package io.zalvaro.blaze.home.settings.renderingmodes;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RenderingModesSettingsViewModel_Factory implements Factory<RenderingModesSettingsViewModel> {
  // Providers are stored instead of values, so each get call resolves its dependencies at that
  // moment rather than when the factory is created.
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private RenderingModesSettingsViewModel_Factory(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RenderingModesSettingsViewModel get() {
    // Provider calls follow constructor parameter order: topology, audio settings, source, then
    // saved state handle.
    return newInstance(topologyManagerProvider.get(), audioSettingsManagerProvider.get(), sourceManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static RenderingModesSettingsViewModel_Factory create(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Only stores the providers; no provider is called until get runs.
    return new RenderingModesSettingsViewModel_Factory(topologyManagerProvider, audioSettingsManagerProvider, sourceManagerProvider, savedStateHandleProvider);
  }

  // Static entry for a caller that already holds all four dependencies; it bypasses the providers
  // and calls the constructor with the arguments in the same order.
  public static RenderingModesSettingsViewModel newInstance(TopologyManager topologyManager,
      AudioSettingsManager audioSettingsManager, SourceManager sourceManager,
      SavedStateHandle savedStateHandle) {
    return new RenderingModesSettingsViewModel(topologyManager, audioSettingsManager, sourceManager, savedStateHandle);
  }
}
