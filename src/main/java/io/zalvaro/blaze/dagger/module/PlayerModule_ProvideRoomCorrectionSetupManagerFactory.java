/*
 * Supplies a RoomCorrectionSetupManager by calling PlayerModule's no-argument provider method. get
 * and the static provideRoomCorrectionSetupManager do the same work, and the latter needs no
 * factory instance.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.imaslave4u.RoomCorrectionSetupManager;

public final class PlayerModule_ProvideRoomCorrectionSetupManagerFactory
    implements Factory<RoomCorrectionSetupManager> {
  private final PlayerModule module;

  private PlayerModule_ProvideRoomCorrectionSetupManagerFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public RoomCorrectionSetupManager get() {
    // Nothing is cached here, so each get call invokes the module method again.
    return provideRoomCorrectionSetupManager(module);
  }

  public static PlayerModule_ProvideRoomCorrectionSetupManagerFactory create(PlayerModule module) {
    return new PlayerModule_ProvideRoomCorrectionSetupManagerFactory(module);
  }

  public static RoomCorrectionSetupManager provideRoomCorrectionSetupManager(
      PlayerModule instance) {
    // A null result from the module fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRoomCorrectionSetupManager());
  }
}
