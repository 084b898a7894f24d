/*
 * Dagger Factory for BalancePresenter. It keeps the PlayerModule and a Provider of
 * AudioSettingsManager, and get resolves that provider and hands both to the static provide
 * method, which calls the module.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.balance.BalancePresenter;
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;

import javax.inject.Provider;

public final class PlayerModule_ProvidesBalancePresenterFactory implements Factory<BalancePresenter> {
  private final PlayerModule module;

  /**
   * Stored as a Provider, so the AudioSettingsManager is looked up only when get runs.
   */
  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  public PlayerModule_ProvidesBalancePresenterFactory(PlayerModule module,
      Provider<AudioSettingsManager> audioSettingsManagerProvider) {
    this.module = module;
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
  }

  @Override
  public BalancePresenter get() {
    // The AudioSettingsManager is fetched from its provider again on every call.
    return providesBalancePresenter(module, audioSettingsManagerProvider.get());
  }

  public static PlayerModule_ProvidesBalancePresenterFactory create(PlayerModule module,
      Provider<AudioSettingsManager> audioSettingsManagerProvider) {
    return new PlayerModule_ProvidesBalancePresenterFactory(module, audioSettingsManagerProvider);
  }

  public static BalancePresenter providesBalancePresenter(PlayerModule instance,
      AudioSettingsManager audioSettingsManager) {
    // A null from the module makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesBalancePresenter(audioSettingsManager));
  }
}
