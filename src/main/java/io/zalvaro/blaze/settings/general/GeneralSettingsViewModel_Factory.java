/*
 * Builds GeneralSettingsViewModel instances for Dagger from a TopologyManager and a
 * RemoteConfigManager, each fetched from its provider whenever get is called.
 */
package io.zalvaro.blaze.settings.general;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.blaze.utils.config.RemoteConfigManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class GeneralSettingsViewModel_Factory implements Factory<GeneralSettingsViewModel> {
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private GeneralSettingsViewModel_Factory(Provider<TopologyManager> topologyManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public GeneralSettingsViewModel get() {
    // Arguments go in constructor order, topology first and then remote config. Both providers are
    // queried on every call, so each get builds a new view model.
    return newInstance(topologyManagerProvider.get(), remoteConfigManagerProvider.get());
  }

  /**
   * Static creation keeps the constructor private. Dagger passes the two providers here once, and
   * get reuses them afterwards.
   */
  public static GeneralSettingsViewModel_Factory create(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new GeneralSettingsViewModel_Factory(topologyManagerProvider, remoteConfigManagerProvider);
  }

  /**
   * Lets a caller that already holds both managers build the view model without providers.
   */
  public static GeneralSettingsViewModel newInstance(TopologyManager topologyManager,
      RemoteConfigManager remoteConfigManager) {
    return new GeneralSettingsViewModel(topologyManager, remoteConfigManager);
  }
}
