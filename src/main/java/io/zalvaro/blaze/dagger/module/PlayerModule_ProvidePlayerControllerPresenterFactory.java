/*
 * Dagger Factory that builds a PlayerControllerPresenter through PlayerModule from eight
 * dependencies: group state, topology, source, audio settings, hardware, rating, keystore and
 * resources. Each dependency is held as a Provider and resolved only inside get, which fetches all
 * eight in order and passes them to the static provide method. That method forwards them to the
 * module unchanged and rejects a null result. It can also be called directly with ready instances.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.home.controller.PlayerControllerPresenter;
import io.zalvaro.blaze.keystore.KeystoreManager;
import io.zalvaro.blaze.utils.rating.RatingManager;
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;
import io.zalvaro.lightmyfire.core.hardware.HardwareManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.myfavoritethings.resources.ResourcesProvider;

import javax.inject.Provider;

public final class PlayerModule_ProvidePlayerControllerPresenterFactory implements Factory<PlayerControllerPresenter> {
  private final PlayerModule module;

  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<HardwareManager> hardwareManagerProvider;

  private final Provider<RatingManager> ratingManagerProvider;

  private final Provider<KeystoreManager> keystoreManagerProvider;

  /**
   * Despite its name, this field is the Provider of a ResourcesProvider; calling get on it yields
   * the ResourcesProvider that is passed to the module.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  public PlayerModule_ProvidePlayerControllerPresenterFactory(PlayerModule module,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<RatingManager> ratingManagerProvider,
      Provider<KeystoreManager> keystoreManagerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    // Every field is final and set once, so a factory instance always resolves through the same
    // module and providers.
    this.module = module;
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.hardwareManagerProvider = hardwareManagerProvider;
    this.ratingManagerProvider = ratingManagerProvider;
    this.keystoreManagerProvider = keystoreManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PlayerControllerPresenter get() {
    // The eight values are fetched from their providers in parameter order on every call. Each has
    // a distinct type, so a misordered argument would not compile.
    return providePlayerControllerPresenter(module, groupStateManagerProvider.get(), topologyManagerProvider.get(), sourceManagerProvider.get(), audioSettingsManagerProvider.get(), hardwareManagerProvider.get(), ratingManagerProvider.get(), keystoreManagerProvider.get(), resourcesProvider.get());
  }

  public static PlayerModule_ProvidePlayerControllerPresenterFactory create(PlayerModule module,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<RatingManager> ratingManagerProvider,
      Provider<KeystoreManager> keystoreManagerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    // create takes the same arguments, in the same order, as the constructor and adds nothing
    // else.
    return new PlayerModule_ProvidePlayerControllerPresenterFactory(module, groupStateManagerProvider, topologyManagerProvider, sourceManagerProvider, audioSettingsManagerProvider, hardwareManagerProvider, ratingManagerProvider, keystoreManagerProvider, resourcesProvider);
  }

  public static PlayerControllerPresenter providePlayerControllerPresenter(PlayerModule instance,
      GroupStateManager groupStateManager, TopologyManager topologyManager,
      SourceManager sourceManager, AudioSettingsManager audioSettingsManager,
      HardwareManager hardwareManager, RatingManager ratingManager,
      KeystoreManager keystoreManager, ResourcesProvider resourcesProvider) {
    // A null presenter from the module makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerControllerPresenter(groupStateManager, topologyManager, sourceManager, audioSettingsManager, hardwareManager, ratingManager, keystoreManager, resourcesProvider));
  }
}
