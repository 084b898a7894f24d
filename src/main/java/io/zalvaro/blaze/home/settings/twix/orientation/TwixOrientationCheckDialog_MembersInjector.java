/*
 * Sets the dialog's presenter field from a Dagger Provider. create wraps the provider in an
 * injector, and injectMembers fetches one presenter per call and hands it to the static
 * injectPresenter, which other code can also call directly.
 */
package io.zalvaro.blaze.home.settings.twix.orientation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwixOrientationCheckDialog_MembersInjector
    implements MembersInjector<TwixOrientationCheckDialog> {
  private final Provider<TwixOrientationCheckPresenter> presenterProvider;

  public TwixOrientationCheckDialog_MembersInjector(
      Provider<TwixOrientationCheckPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TwixOrientationCheckDialog> create(
      Provider<TwixOrientationCheckPresenter> presenterProvider) {
    return new TwixOrientationCheckDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TwixOrientationCheckDialog instance) {
    // Provider.get runs on every injection, so each dialog receives whatever the provider yields
    // at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TwixOrientationCheckDialog instance, TwixOrientationCheckPresenter presenter) {
    instance.presenter = presenter;
  }
}
