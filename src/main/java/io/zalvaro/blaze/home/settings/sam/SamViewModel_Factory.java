/*
 * Builds SamViewModel instances for Dagger from four providers kept in final fields. create stores
 * the providers in a new factory. Each get call pulls one value from every provider, in the order
 * topology, audio settings, update, saved state, and passes them to newInstance, which calls the
 * SamViewModel constructor with the same argument order.
 */
package io.zalvaro.blaze.home.settings.sam;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

public final class SamViewModel_Factory implements Factory<SamViewModel> {
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private SamViewModel_Factory(Provider<TopologyManager> topologyManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Providers are queried on each call rather than once at construction, so every view model gets
   * whatever the providers return at that moment, SavedStateHandle included.
   */
  @Override
  public SamViewModel get() {
    return newInstance(topologyManagerProvider.get(), audioSettingsManagerProvider.get(), updateManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Only wraps the providers; no provider is read until get is called.
   */
  public static SamViewModel_Factory create(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SamViewModel_Factory(topologyManagerProvider, audioSettingsManagerProvider, updateManagerProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies build the view model without providers.
   * The argument order must match the SamViewModel constructor.
   */
  public static SamViewModel newInstance(TopologyManager topologyManager,
      AudioSettingsManager audioSettingsManager, UpdateManager updateManager,
      SavedStateHandle savedStateHandle) {
    return new SamViewModel(topologyManager, audioSettingsManager, updateManager, savedStateHandle);
  }
}
