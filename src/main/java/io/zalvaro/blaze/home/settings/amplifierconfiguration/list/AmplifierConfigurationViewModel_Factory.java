/*
 * Builds AmplifierConfigurationViewModel instances for Dagger from five providers covering
 * topology, audio settings, updates, the user account and saved state. create only stores the
 * providers; get resolves all five on every call and hands them to the static newInstance, which
 * calls the constructor and can also be used directly when the dependencies are already at hand.
 */
package io.zalvaro.blaze.home.settings.amplifierconfiguration.list;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;
import io.zalvaro.lightmyfire.core.user.UserAccountManager;

public final class AmplifierConfigurationViewModel_Factory implements Factory<AmplifierConfigurationViewModel> {
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The constructor is private, so factories come only through create; the five providers are kept
   * unresolved until get runs.
   */
  private AmplifierConfigurationViewModel_Factory(Provider<TopologyManager> topologyManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AmplifierConfigurationViewModel get() {
    // Arguments go in the constructor's exact order: topology, audio settings, update, user
    // account, then saved state; reordering the provider calls here without matching newInstance
    // would pass the wrong values only if types matched, so the types guard this. Each call
    // returns a new view model, while the dependencies are shared only as far as their providers'
    // scopes allow.
    return newInstance(topologyManagerProvider.get(), audioSettingsManagerProvider.get(), updateManagerProvider.get(), userAccountManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static AmplifierConfigurationViewModel_Factory create(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AmplifierConfigurationViewModel_Factory(topologyManagerProvider, audioSettingsManagerProvider, updateManagerProvider, userAccountManagerProvider, savedStateHandleProvider);
  }

  /**
   * Takes already resolved dependencies and passes them straight to the constructor, with no
   * checks of its own.
   */
  public static AmplifierConfigurationViewModel newInstance(TopologyManager topologyManager,
      AudioSettingsManager audioSettingsManager, UpdateManager updateManager,
      UserAccountManager userAccountManager, SavedStateHandle savedStateHandle) {
    return new AmplifierConfigurationViewModel(topologyManager, audioSettingsManager, updateManager, userAccountManager, savedStateHandle);
  }
}
