/*
 * Builds the RoomCorrectionManager binding from three dependencies. The constructor or create()
 * only stores the module and three providers, and nothing is resolved until get(). Each get()
 * pulls a RoomCorrectionSetupManager, an IMASlave4UManager and a CantTouchThisManager, and passes
 * them to the module's provideRoomCorrectionManager. It returns that method's non-null result. The
 * factory keeps no result of its own, so every get() calls the module method again.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionManager;
import io.zalvaro.blaze.installation.CantTouchThisManager;
import io.zalvaro.blaze.installation.IMASlave4UManager;
import io.zalvaro.imaslave4u.RoomCorrectionSetupManager;

import javax.inject.Provider;

public final class PlayerModule_ProvideRoomCorrectionManagerFactory implements Factory<RoomCorrectionManager> {
  private final PlayerModule module;

  private final Provider<RoomCorrectionSetupManager> roomCorrectionSetupManagerProvider;

  private final Provider<IMASlave4UManager> imaSlave4UManagerProvider;

  private final Provider<CantTouchThisManager> cantTouchThisManagerProvider;

  public PlayerModule_ProvideRoomCorrectionManagerFactory(PlayerModule module,
      Provider<RoomCorrectionSetupManager> roomCorrectionSetupManagerProvider,
      Provider<IMASlave4UManager> imaSlave4UManagerProvider,
      Provider<CantTouchThisManager> cantTouchThisManagerProvider) {
    this.module = module;
    this.roomCorrectionSetupManagerProvider = roomCorrectionSetupManagerProvider;
    this.imaSlave4UManagerProvider = imaSlave4UManagerProvider;
    this.cantTouchThisManagerProvider = cantTouchThisManagerProvider;
  }

  @Override
  public RoomCorrectionManager get() {
    // Java evaluates arguments left to right, so the providers are invoked in the same order as
    // the module method's parameters. If one provider throws, the providers after it never run and
    // the module method is not reached.
    return provideRoomCorrectionManager(module, roomCorrectionSetupManagerProvider.get(), imaSlave4UManagerProvider.get(), cantTouchThisManagerProvider.get());
  }

  public static PlayerModule_ProvideRoomCorrectionManagerFactory create(PlayerModule module,
      Provider<RoomCorrectionSetupManager> roomCorrectionSetupManagerProvider,
      Provider<IMASlave4UManager> imaSlave4UManagerProvider,
      Provider<CantTouchThisManager> cantTouchThisManagerProvider) {
    return new PlayerModule_ProvideRoomCorrectionManagerFactory(module, roomCorrectionSetupManagerProvider, imaSlave4UManagerProvider, cantTouchThisManagerProvider);
  }

  public static RoomCorrectionManager provideRoomCorrectionManager(PlayerModule instance,
      RoomCorrectionSetupManager roomCorrectionSetupManager, IMASlave4UManager imaSlave4UManager,
      CantTouchThisManager cantTouchThisManager) {
    // A null return from the module surfaces here as a NullPointerException, so no null
    // RoomCorrectionManager ever enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomCorrectionManager(roomCorrectionSetupManager, imaSlave4UManager, cantTouchThisManager));
  }
}
