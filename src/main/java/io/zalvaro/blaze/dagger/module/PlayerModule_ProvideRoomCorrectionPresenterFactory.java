/*
 * Supplies RoomCorrectionPresenter instances. On each get() it takes a RoomCorrectionManager from
 * its provider, feeds it to the module's provideRoomCorrectionPresenter, and rejects a null
 * result. The manager binding is resolved through the stored provider, not inside this factory.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionManager;
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionPresenter;

import javax.inject.Provider;

public final class PlayerModule_ProvideRoomCorrectionPresenterFactory implements Factory<RoomCorrectionPresenter> {
  private final PlayerModule module;

  private final Provider<RoomCorrectionManager> roomCorrectionManagerProvider;

  public PlayerModule_ProvideRoomCorrectionPresenterFactory(PlayerModule module,
      Provider<RoomCorrectionManager> roomCorrectionManagerProvider) {
    this.module = module;
    this.roomCorrectionManagerProvider = roomCorrectionManagerProvider;
  }

  @Override
  public RoomCorrectionPresenter get() {
    // The manager provider is queried on every call. Whether the same manager is reused across
    // presenters therefore depends on that provider, not on this factory.
    return provideRoomCorrectionPresenter(module, roomCorrectionManagerProvider.get());
  }

  public static PlayerModule_ProvideRoomCorrectionPresenterFactory create(PlayerModule module,
      Provider<RoomCorrectionManager> roomCorrectionManagerProvider) {
    return new PlayerModule_ProvideRoomCorrectionPresenterFactory(module, roomCorrectionManagerProvider);
  }

  public static RoomCorrectionPresenter provideRoomCorrectionPresenter(PlayerModule instance,
      RoomCorrectionManager roomCorrectionManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomCorrectionPresenter(roomCorrectionManager));
  }
}
