/*
 * Supplies a TwixOrientationSettingPresenter. Each get() takes an IMASlave4UManager from its
 * provider, passes it to the module's providesTwixOrientationChangePresenter, and rejects a null
 * result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationSettingPresenter;
import io.zalvaro.blaze.installation.IMASlave4UManager;

import javax.inject.Provider;

public final class PlayerModule_ProvidesTwixOrientationChangePresenterFactory implements Factory<TwixOrientationSettingPresenter> {
  private final PlayerModule module;

  /**
   * The only dependency. It is resolved anew on every get() instead of once when the factory is
   * created.
   */
  private final Provider<IMASlave4UManager> imaSlave4UManagerProvider;

  public PlayerModule_ProvidesTwixOrientationChangePresenterFactory(PlayerModule module,
      Provider<IMASlave4UManager> imaSlave4UManagerProvider) {
    this.module = module;
    this.imaSlave4UManagerProvider = imaSlave4UManagerProvider;
  }

  @Override
  public TwixOrientationSettingPresenter get() {
    return providesTwixOrientationChangePresenter(module, imaSlave4UManagerProvider.get());
  }

  public static PlayerModule_ProvidesTwixOrientationChangePresenterFactory create(
      PlayerModule module,
      Provider<IMASlave4UManager> imaSlave4UManagerProvider) {
    return new PlayerModule_ProvidesTwixOrientationChangePresenterFactory(module, imaSlave4UManagerProvider);
  }

  /**
   * The method name refers to a change presenter, but the declared return type is
   * TwixOrientationSettingPresenter. checkNotNullFromProvides throws NullPointerException if the
   * module returns null.
   */
  public static TwixOrientationSettingPresenter providesTwixOrientationChangePresenter(
      PlayerModule instance, IMASlave4UManager imaSlave4UManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesTwixOrientationChangePresenter(imaSlave4UManager));
  }
}
