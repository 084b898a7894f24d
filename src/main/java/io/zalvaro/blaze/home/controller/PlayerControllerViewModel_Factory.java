/*
 * Builds PlayerControllerViewModel instances from eight providers, one per constructor argument,
 * and keeps the providers rather than their values. Each get call asks every provider again and
 * passes the results to newInstance in constructor order, so whether a manager is shared between
 * view models depends on how its provider is scoped. The constructor is private, so the factory
 * can only be built through create.
 */
package io.zalvaro.blaze.home.controller;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.keystore.KeystoreManager;
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;
import io.zalvaro.lightmyfire.core.hardware.HardwareManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

public final class PlayerControllerViewModel_Factory implements Factory<PlayerControllerViewModel> {
  /**
   * Providers are stored unresolved, so no manager is fetched until get runs.
   */
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<HardwareManager> hardwareManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<KeystoreManager> keystoreManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Null providers are not checked here and would only fail when get calls them.
   */
  private PlayerControllerViewModel_Factory(Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<KeystoreManager> keystoreManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.hardwareManagerProvider = hardwareManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.keystoreManagerProvider = keystoreManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PlayerControllerViewModel get() {
    return newInstance(topologyManagerProvider.get(), sourceManagerProvider.get(), groupStateManagerProvider.get(), audioSettingsManagerProvider.get(), hardwareManagerProvider.get(), updateManagerProvider.get(), keystoreManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point that wraps the providers without calling any of them, so building the
   * factory touches none of the managers.
   */
  public static PlayerControllerViewModel_Factory create(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<KeystoreManager> keystoreManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PlayerControllerViewModel_Factory(topologyManagerProvider, sourceManagerProvider, groupStateManagerProvider, audioSettingsManagerProvider, hardwareManagerProvider, updateManagerProvider, keystoreManagerProvider, savedStateHandleProvider);
  }

  /**
   * Constructs the view model directly from ready values. get goes through here, so both paths
   * pass arguments in the same order.
   */
  public static PlayerControllerViewModel newInstance(TopologyManager topologyManager,
      SourceManager sourceManager, GroupStateManager groupStateManager,
      AudioSettingsManager audioSettingsManager, HardwareManager hardwareManager,
      UpdateManager updateManager, KeystoreManager keystoreManager,
      SavedStateHandle savedStateHandle) {
    return new PlayerControllerViewModel(topologyManager, sourceManager, groupStateManager, audioSettingsManager, hardwareManager, updateManager, keystoreManager, savedStateHandle);
  }
}
