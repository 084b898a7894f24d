/*
 * Supplies a SourceSettingsPresenter from a BlazeTopologyManager and a LiveIsLifeConfigManager.
 * Each get() resolves them in that order and calls the module's providesSourceSettingsPresenter.
 * It returns the presenter only if it is non-null. Nothing is cached, so every request repeats
 * both lookups and the module call.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.sources.SourceSettingsPresenter;
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class PlayerModule_ProvidesSourceSettingsPresenterFactory implements Factory<SourceSettingsPresenter> {
  private final PlayerModule module;

  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  /**
   * This is the same LiveIsLifeConfigManager type that the Manolo settings factory takes. Here it
   * comes second, after the topology manager.
   */
  private final Provider<LiveIsLifeConfigManager> liveIsLifeConfigManagerProvider;

  public PlayerModule_ProvidesSourceSettingsPresenterFactory(PlayerModule module,
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<LiveIsLifeConfigManager> liveIsLifeConfigManagerProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
    this.liveIsLifeConfigManagerProvider = liveIsLifeConfigManagerProvider;
  }

  @Override
  public SourceSettingsPresenter get() {
    // Arguments are evaluated left to right, so the topology manager is obtained first. If its
    // provider throws, the config manager provider is never queried.
    return providesSourceSettingsPresenter(module, topologyManagerProvider.get(), liveIsLifeConfigManagerProvider.get());
  }

  public static PlayerModule_ProvidesSourceSettingsPresenterFactory create(PlayerModule module,
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<LiveIsLifeConfigManager> liveIsLifeConfigManagerProvider) {
    return new PlayerModule_ProvidesSourceSettingsPresenterFactory(module, topologyManagerProvider, liveIsLifeConfigManagerProvider);
  }

  public static SourceSettingsPresenter providesSourceSettingsPresenter(PlayerModule instance,
      BlazeTopologyManager topologyManager, LiveIsLifeConfigManager liveIsLifeConfigManager) {
    // A null presenter from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesSourceSettingsPresenter(topologyManager, liveIsLifeConfigManager));
  }
}
