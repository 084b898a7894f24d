/*
 * Dagger Factory for DiabloTipsListPresenter. get hands the stored PlayerModule to the static
 * provide method, which calls the module's no-argument provider; nothing is cached, so each get
 * asks the module again.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.diablo.tips.presenters.DiabloTipsListPresenter;

public final class PlayerModule_ProvideDiabloTipsListPresenterFactory implements Factory<DiabloTipsListPresenter> {
  private final PlayerModule module;

  public PlayerModule_ProvideDiabloTipsListPresenterFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public DiabloTipsListPresenter get() {
    return provideDiabloTipsListPresenter(module);
  }

  public static PlayerModule_ProvideDiabloTipsListPresenterFactory create(PlayerModule module) {
    return new PlayerModule_ProvideDiabloTipsListPresenterFactory(module);
  }

  public static DiabloTipsListPresenter provideDiabloTipsListPresenter(PlayerModule instance) {
    // A null result from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDiabloTipsListPresenter());
  }
}
