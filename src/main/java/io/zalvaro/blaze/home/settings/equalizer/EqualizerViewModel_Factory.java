/*
 * Builds EqualizerViewModel instances for Dagger from five providers of its dependencies. create
 * stores the providers once, and each call to get pulls a value from every provider and hands them
 * to newInstance, which calls the constructor directly. newInstance can also be used on its own
 * when the dependencies are already at hand.
 */
package io.zalvaro.blaze.home.settings.equalizer;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

public final class EqualizerViewModel_Factory implements Factory<EqualizerViewModel> {
  /**
   * Providers are kept instead of resolved values, so each dependency is looked up only when get
   * runs, not when the factory is built.
   */
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so outside code obtains a factory only through create.
   */
  private EqualizerViewModel_Factory(Provider<TopologyManager> topologyManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SourceManager> sourceManagerProvider, Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EqualizerViewModel get() {
    // Arguments go in the constructor's order: topology, audio settings, source, update, then
    // saved state. Each call builds a new view model; nothing is cached here.
    return newInstance(topologyManagerProvider.get(), audioSettingsManagerProvider.get(), sourceManagerProvider.get(), updateManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static EqualizerViewModel_Factory create(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SourceManager> sourceManagerProvider, Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EqualizerViewModel_Factory(topologyManagerProvider, audioSettingsManagerProvider, sourceManagerProvider, updateManagerProvider, savedStateHandleProvider);
  }

  public static EqualizerViewModel newInstance(TopologyManager topologyManager,
      AudioSettingsManager audioSettingsManager, SourceManager sourceManager,
      UpdateManager updateManager, SavedStateHandle savedStateHandle) {
    // This is the only place the constructor is called, so a change to its parameter list must be
    // matched here and in get.
    return new EqualizerViewModel(topologyManager, audioSettingsManager, sourceManager, updateManager, savedStateHandle);
  }
}
