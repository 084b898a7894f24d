/*
 * Supplies a TwixTipsListPresenter for Dagger by calling
 * PlayerModule.providesTwixTipsListPresenter, which takes no dependencies, so the factory stores
 * only the module. get() delegates to the static method, where a null presenter from the module
 * becomes a NullPointerException, and every call asks the module afresh.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.twix.tips.list.TwixTipsListPresenter;

public final class PlayerModule_ProvidesTwixTipsListPresenterFactory implements Factory<TwixTipsListPresenter> {
  private final PlayerModule module;

  public PlayerModule_ProvidesTwixTipsListPresenterFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public TwixTipsListPresenter get() {
    return providesTwixTipsListPresenter(module);
  }

  public static PlayerModule_ProvidesTwixTipsListPresenterFactory create(PlayerModule module) {
    return new PlayerModule_ProvidesTwixTipsListPresenterFactory(module);
  }

  public static TwixTipsListPresenter providesTwixTipsListPresenter(PlayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesTwixTipsListPresenter());
  }
}
