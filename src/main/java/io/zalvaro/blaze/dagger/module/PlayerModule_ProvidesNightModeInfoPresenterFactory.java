/*
 * Dagger Factory for NightModeInfoPresenter. It keeps the PlayerModule and a Provider of
 * RatingManager, and get resolves that provider and hands both to the static provide method, which
 * calls the module.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.controller.NightModeInfoPresenter;
import io.zalvaro.blaze.utils.rating.RatingManager;

import javax.inject.Provider;

public final class PlayerModule_ProvidesNightModeInfoPresenterFactory implements Factory<NightModeInfoPresenter> {
  private final PlayerModule module;

  /**
   * Stored as a Provider, so the RatingManager is looked up only when get runs.
   */
  private final Provider<RatingManager> ratingManagerProvider;

  public PlayerModule_ProvidesNightModeInfoPresenterFactory(PlayerModule module,
      Provider<RatingManager> ratingManagerProvider) {
    this.module = module;
    this.ratingManagerProvider = ratingManagerProvider;
  }

  @Override
  public NightModeInfoPresenter get() {
    // The RatingManager is fetched from its provider again on every call.
    return providesNightModeInfoPresenter(module, ratingManagerProvider.get());
  }

  public static PlayerModule_ProvidesNightModeInfoPresenterFactory create(PlayerModule module,
      Provider<RatingManager> ratingManagerProvider) {
    return new PlayerModule_ProvidesNightModeInfoPresenterFactory(module, ratingManagerProvider);
  }

  public static NightModeInfoPresenter providesNightModeInfoPresenter(PlayerModule instance,
      RatingManager ratingManager) {
    // A null from the module makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesNightModeInfoPresenter(ratingManager));
  }
}
