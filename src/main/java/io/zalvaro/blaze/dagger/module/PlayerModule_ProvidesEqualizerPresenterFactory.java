/*
 * Supplies an EqualizerPresenter built from a TopologyManager, an AudioSettingsManager and a
 * ResourcesProvider. Each get() resolves the three dependencies in parameter order and calls the
 * module's providesEqualizerPresenter. It returns the result only if it is non-null. The topology
 * type is the lightmyfire TopologyManager rather than BlazeTopologyManager, so the component must
 * bind that interface for this factory to be satisfiable.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.equalizer.EqualizerPresenter;
import io.zalvaro.lightmyfire.settings.audio.AudioSettingsManager;
import io.zalvaro.lightmyfire.topology.TopologyManager;
import io.zalvaro.myfavoritethings.resources.ResourcesProvider;

import javax.inject.Provider;

public final class PlayerModule_ProvidesEqualizerPresenterFactory implements Factory<EqualizerPresenter> {
  private final PlayerModule module;

  /**
   * Typed to io.zalvaro.lightmyfire.topology.TopologyManager, which is a different type from the
   * BlazeTopologyManager used by the accessory and source factories.
   */
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  /**
   * Like the field of the same name in the system settings factory, this is a Provider wrapping a
   * ResourcesProvider. Calling get() on it yields the ResourcesProvider passed to the module.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  public PlayerModule_ProvidesEqualizerPresenterFactory(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public EqualizerPresenter get() {
    // The arguments are evaluated left to right, so topology, audio settings and resources are
    // requested in that order on every call.
    return providesEqualizerPresenter(module, topologyManagerProvider.get(), audioSettingsManagerProvider.get(), resourcesProvider.get());
  }

  public static PlayerModule_ProvidesEqualizerPresenterFactory create(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new PlayerModule_ProvidesEqualizerPresenterFactory(module, topologyManagerProvider, audioSettingsManagerProvider, resourcesProvider);
  }

  public static EqualizerPresenter providesEqualizerPresenter(PlayerModule instance,
      TopologyManager topologyManager, AudioSettingsManager audioSettingsManager,
      ResourcesProvider resourcesProvider) {
    // A null presenter from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesEqualizerPresenter(topologyManager, audioSettingsManager, resourcesProvider));
  }
}
