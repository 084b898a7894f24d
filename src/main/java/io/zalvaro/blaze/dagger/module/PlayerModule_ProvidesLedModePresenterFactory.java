/*
 * Dagger Factory for LedModePresenter. It keeps the PlayerModule and a Provider of
 * HardwareManager, and get resolves that provider and hands both to the static provide method,
 * which calls the module.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.twix.led.LedModePresenter;
import io.zalvaro.lightmyfire.core.hardware.HardwareManager;

import javax.inject.Provider;

public final class PlayerModule_ProvidesLedModePresenterFactory implements Factory<LedModePresenter> {
  private final PlayerModule module;

  /**
   * Stored as a Provider, so the HardwareManager is looked up only when get runs.
   */
  private final Provider<HardwareManager> hardwareManagerProvider;

  public PlayerModule_ProvidesLedModePresenterFactory(PlayerModule module,
      Provider<HardwareManager> hardwareManagerProvider) {
    this.module = module;
    this.hardwareManagerProvider = hardwareManagerProvider;
  }

  @Override
  public LedModePresenter get() {
    // The HardwareManager is fetched from its provider again on every call.
    return providesLedModePresenter(module, hardwareManagerProvider.get());
  }

  public static PlayerModule_ProvidesLedModePresenterFactory create(PlayerModule module,
      Provider<HardwareManager> hardwareManagerProvider) {
    return new PlayerModule_ProvidesLedModePresenterFactory(module, hardwareManagerProvider);
  }

  public static LedModePresenter providesLedModePresenter(PlayerModule instance,
      HardwareManager hardwareManager) {
    // A null from the module makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesLedModePresenter(hardwareManager));
  }
}
