/*
 * Supplies a SourceLatencyPresenter. Each get() takes a BlazeTopologyManager from its provider,
 * passes it to the module's providesSourceLatencySettingsPresenter, and returns the result after a
 * non-null check.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyPresenter;
import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class PlayerModule_ProvidesSourceLatencySettingsPresenterFactory implements Factory<SourceLatencyPresenter> {
  private final PlayerModule module;

  /**
   * Resolved on each get(). The factory holds only the provider, never a topology manager
   * instance.
   */
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  public PlayerModule_ProvidesSourceLatencySettingsPresenterFactory(PlayerModule module,
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public SourceLatencyPresenter get() {
    return providesSourceLatencySettingsPresenter(module, topologyManagerProvider.get());
  }

  public static PlayerModule_ProvidesSourceLatencySettingsPresenterFactory create(PlayerModule module,
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    return new PlayerModule_ProvidesSourceLatencySettingsPresenterFactory(module, topologyManagerProvider);
  }

  /**
   * The method name says SourceLatencySettingsPresenter, but the declared return type is
   * SourceLatencyPresenter. A null from the module becomes a NullPointerException.
   */
  public static SourceLatencyPresenter providesSourceLatencySettingsPresenter(PlayerModule instance,
      BlazeTopologyManager topologyManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesSourceLatencySettingsPresenter(topologyManager));
  }
}
