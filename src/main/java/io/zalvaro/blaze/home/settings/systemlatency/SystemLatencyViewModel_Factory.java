/*
 * Builds SystemLatencyViewModel objects for Dagger from five dependency providers. create wraps
 * the providers in a factory. Each later get call asks every provider for a value, in the order
 * topology, source, update, audio settings, saved state. It then hands the values to newInstance,
 * which calls the view model constructor directly. newInstance needs no providers, so callers that
 * already hold the five objects can use it alone.
 */
package io.zalvaro.blaze.home.settings.systemlatency;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

public final class SystemLatencyViewModel_Factory implements Factory<SystemLatencyViewModel> {
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private SystemLatencyViewModel_Factory(Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SystemLatencyViewModel get() {
    // The providers are read on every call rather than once in the constructor, so each view model
    // receives whatever each provider yields at that moment. That includes its own
    // SavedStateHandle if that provider returns a new one per call.
    return newInstance(topologyManagerProvider.get(), sourceManagerProvider.get(), updateManagerProvider.get(), audioSettingsManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to get a factory. It stores the providers
   * without calling them, so no dependency is resolved until get runs.
   */
  public static SystemLatencyViewModel_Factory create(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SystemLatencyViewModel_Factory(topologyManagerProvider, sourceManagerProvider, updateManagerProvider, audioSettingsManagerProvider, savedStateHandleProvider);
  }

  /**
   * Argument order must match the view model constructor; get relies on it when passing the
   * provider values through.
   */
  public static SystemLatencyViewModel newInstance(TopologyManager topologyManager,
      SourceManager sourceManager, UpdateManager updateManager,
      AudioSettingsManager audioSettingsManager, SavedStateHandle savedStateHandle) {
    return new SystemLatencyViewModel(topologyManager, sourceManager, updateManager, audioSettingsManager, savedStateHandle);
  }
}
