/*
 * Builds BalanceViewModel instances for Dagger from four providers: audio settings, topology,
 * update and the saved-state handle. get takes one value from each provider and passes them to
 * newInstance, which calls the view model's constructor. The constructor is private, so a factory
 * can only come from create, which keeps the providers in the same order as the constructor
 * parameters. A view model can also be built through newInstance without a factory when the four
 * values are already at hand.
 */
package io.zalvaro.blaze.home.settings.balance;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

public final class BalanceViewModel_Factory implements Factory<BalanceViewModel> {
  /**
   * Each of these four fields is read exactly once per get call.
   */
  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private BalanceViewModel_Factory(Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BalanceViewModel get() {
    // Requests values in the order audio settings, topology, update, saved state; a provider that
    // throws stops the later ones from being asked.
    return newInstance(audioSettingsManagerProvider.get(), topologyManagerProvider.get(), updateManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static BalanceViewModel_Factory create(
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Arguments pass straight through; the four providers are stored exactly as given.
    return new BalanceViewModel_Factory(audioSettingsManagerProvider, topologyManagerProvider, updateManagerProvider, savedStateHandleProvider);
  }

  public static BalanceViewModel newInstance(AudioSettingsManager audioSettingsManager,
      TopologyManager topologyManager, UpdateManager updateManager,
      SavedStateHandle savedStateHandle) {
    // Static, so callers holding all four values can skip the providers.
    return new BalanceViewModel(audioSettingsManager, topologyManager, updateManager, savedStateHandle);
  }
}
