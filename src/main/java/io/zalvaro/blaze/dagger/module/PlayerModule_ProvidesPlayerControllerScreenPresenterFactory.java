/*
 * Dagger Factory for PlayerControllerScreenPresenter. It keeps the PlayerModule and a Provider of
 * RatingManager, and get resolves that provider and hands both to the static provide method, which
 * calls the module.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.controller.PlayerControllerScreenPresenter;
import io.zalvaro.blaze.utils.rating.RatingManager;

import javax.inject.Provider;

public final class PlayerModule_ProvidesPlayerControllerScreenPresenterFactory implements Factory<PlayerControllerScreenPresenter> {
  private final PlayerModule module;

  /**
   * Stored as a Provider, so the RatingManager is looked up only when get runs, not when the
   * factory is built.
   */
  private final Provider<RatingManager> ratingManagerProvider;

  public PlayerModule_ProvidesPlayerControllerScreenPresenterFactory(PlayerModule module,
      Provider<RatingManager> ratingManagerProvider) {
    this.module = module;
    this.ratingManagerProvider = ratingManagerProvider;
  }

  @Override
  public PlayerControllerScreenPresenter get() {
    // The RatingManager is fetched from its provider again on every call.
    return providesPlayerControllerScreenPresenter(module, ratingManagerProvider.get());
  }

  public static PlayerModule_ProvidesPlayerControllerScreenPresenterFactory create(
      PlayerModule module, Provider<RatingManager> ratingManagerProvider) {
    return new PlayerModule_ProvidesPlayerControllerScreenPresenterFactory(module, ratingManagerProvider);
  }

  public static PlayerControllerScreenPresenter providesPlayerControllerScreenPresenter(
      PlayerModule instance, RatingManager ratingManager) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPlayerControllerScreenPresenter(ratingManager));
  }
}
