/*
 * Supplies an AerobaseSettingsPresenter. Each get() takes a BlazeTopologyManager from its
 * provider, passes it to the module's providesAerobaseSettingsPresenter, and rejects a null
 * result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.accessory.AerobaseSettingsPresenter;
import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class PlayerModule_ProvidesAerobaseSettingsPresenterFactory implements Factory<AerobaseSettingsPresenter> {
  private final PlayerModule module;

  /**
   * The dependency is resolved lazily on each get(), not when the factory is built with create()
   * or the constructor.
   */
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  public PlayerModule_ProvidesAerobaseSettingsPresenterFactory(PlayerModule module,
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public AerobaseSettingsPresenter get() {
    return providesAerobaseSettingsPresenter(module, topologyManagerProvider.get());
  }

  public static PlayerModule_ProvidesAerobaseSettingsPresenterFactory create(PlayerModule module,
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    return new PlayerModule_ProvidesAerobaseSettingsPresenterFactory(module, topologyManagerProvider);
  }

  public static AerobaseSettingsPresenter providesAerobaseSettingsPresenter(PlayerModule instance,
      BlazeTopologyManager topologyManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null. This static
    // entry point can be used directly when a topology manager is already in hand.
    return Preconditions.checkNotNullFromProvides(instance.providesAerobaseSettingsPresenter(topologyManager));
  }
}
