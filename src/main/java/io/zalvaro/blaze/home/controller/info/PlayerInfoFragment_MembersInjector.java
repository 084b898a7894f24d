/*
 * Fills the presenter field of a PlayerInfoFragment. Each injectMembers call asks the provider
 * once and writes the result through the static injectPresenter.
 */
package io.zalvaro.blaze.home.controller.info;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerInfoFragment_MembersInjector implements MembersInjector<PlayerInfoFragment> {
  private final Provider<PlayerInfoPresenter> presenterProvider;

  public PlayerInfoFragment_MembersInjector(Provider<PlayerInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayerInfoFragment> create(
      Provider<PlayerInfoPresenter> presenterProvider) {
    return new PlayerInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlayerInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // Writes the field directly, so it cannot be private. Any earlier value is replaced, and null is
  // stored as is.
  public static void injectPresenter(PlayerInfoFragment instance, PlayerInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
