/*
 * Builds a TwixSettingsPresenter for the dependency graph from four collaborators: a
 * BlazeTopologyManager, an AudioSettingsManager, a RoomCorrectionManager and a
 * CantTouchThisManager. The constructor only stores the module and the four providers, and nothing
 * is resolved until get() runs. Then each provider is queried and the results go, in parameter
 * order, to the static helper, which calls the PlayerModule method and refuses a null return. No
 * instance is retained, so any caching must come from the providers or from whatever wraps this
 * factory.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.twix.TwixSettingsPresenter;
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionManager;
import io.zalvaro.blaze.installation.AudioSettingsManager;
import io.zalvaro.blaze.installation.CantTouchThisManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class PlayerModule_ProvidesTwixSettingsPresenterFactory implements Factory<TwixSettingsPresenter> {
  private final PlayerModule module;

  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<RoomCorrectionManager> roomCorrectionManagerProvider;

  private final Provider<CantTouchThisManager> cantTouchThisManagerProvider;

  /**
   * Providers are held rather than resolved values, so dependencies are created lazily and may
   * differ between calls.
   */
  public PlayerModule_ProvidesTwixSettingsPresenterFactory(PlayerModule module,
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<RoomCorrectionManager> roomCorrectionManagerProvider,
      Provider<CantTouchThisManager> cantTouchThisManagerProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.roomCorrectionManagerProvider = roomCorrectionManagerProvider;
    this.cantTouchThisManagerProvider = cantTouchThisManagerProvider;
  }

  @Override
  public TwixSettingsPresenter get() {
    // Java evaluates arguments left to right, so the topology manager provider is asked first and
    // the CantTouchThisManager provider last; a provider that throws stops the later ones from
    // being asked.
    return providesTwixSettingsPresenter(module, topologyManagerProvider.get(), audioSettingsManagerProvider.get(), roomCorrectionManagerProvider.get(), cantTouchThisManagerProvider.get());
  }

  public static PlayerModule_ProvidesTwixSettingsPresenterFactory create(PlayerModule module,
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<RoomCorrectionManager> roomCorrectionManagerProvider,
      Provider<CantTouchThisManager> cantTouchThisManagerProvider) {
    return new PlayerModule_ProvidesTwixSettingsPresenterFactory(module, topologyManagerProvider, audioSettingsManagerProvider, roomCorrectionManagerProvider, cantTouchThisManagerProvider);
  }

  public static TwixSettingsPresenter providesTwixSettingsPresenter(PlayerModule instance,
      BlazeTopologyManager topologyManager, AudioSettingsManager audioSettingsManager,
      RoomCorrectionManager roomCorrectionManager, CantTouchThisManager cantTouchThisManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesTwixSettingsPresenter(topologyManager, audioSettingsManager, roomCorrectionManager, cantTouchThisManager));
  }
}
