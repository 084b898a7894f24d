/*
 * Supplies a SourceSettingsListPresenter. Each get() resolves a BlazeTopologyManager, hands it to
 * the module's provideSourceSettingsListPresenter, and passes the result through a non-null check
 * before returning it.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.sources.list.SourceSettingsListPresenter;
import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class PlayerModule_ProvideSourceSettingsListPresenterFactory implements Factory<SourceSettingsListPresenter> {
  private final PlayerModule module;

  /**
   * The field holds the Blaze-specific BlazeTopologyManager type, not the lightmyfire
   * TopologyManager that some sibling factories use. A wiring change must supply that exact type.
   */
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  public PlayerModule_ProvideSourceSettingsListPresenterFactory(PlayerModule module,
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public SourceSettingsListPresenter get() {
    return provideSourceSettingsListPresenter(module, topologyManagerProvider.get());
  }

  public static PlayerModule_ProvideSourceSettingsListPresenterFactory create(PlayerModule module,
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    return new PlayerModule_ProvideSourceSettingsListPresenterFactory(module, topologyManagerProvider);
  }

  public static SourceSettingsListPresenter provideSourceSettingsListPresenter(PlayerModule instance,
      BlazeTopologyManager topologyManager) {
    // A null presenter from the module causes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSourceSettingsListPresenter(topologyManager));
  }
}
