/*
 * Dagger Factory for GroupSettingsPresenter. It keeps the PlayerModule and a Provider of
 * TopologyManager, and get resolves that provider and hands both to the static provide method,
 * which calls the module.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.group.GroupSettingsPresenter;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

import javax.inject.Provider;

public final class PlayerModule_ProvidesGroupSettingsPresenterFactory implements Factory<GroupSettingsPresenter> {
  private final PlayerModule module;

  /**
   * Stored as a Provider, so the TopologyManager is looked up only when get runs.
   */
  private final Provider<TopologyManager> topologyManagerProvider;

  public PlayerModule_ProvidesGroupSettingsPresenterFactory(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public GroupSettingsPresenter get() {
    // The TopologyManager is fetched from its provider again on every call.
    return providesGroupSettingsPresenter(module, topologyManagerProvider.get());
  }

  public static PlayerModule_ProvidesGroupSettingsPresenterFactory create(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider) {
    return new PlayerModule_ProvidesGroupSettingsPresenterFactory(module, topologyManagerProvider);
  }

  public static GroupSettingsPresenter providesGroupSettingsPresenter(PlayerModule instance,
      TopologyManager topologyManager) {
    // A null from the module makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesGroupSettingsPresenter(topologyManager));
  }
}
