/*
 * Fills the one injected field of a PlayerControllerFragment. injectMembers takes a single value
 * from the presenter provider and passes it to the static injectPresenter, which assigns the field
 * directly.
 */
package io.zalvaro.blaze.home.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerControllerFragment_MembersInjector implements MembersInjector<PlayerControllerFragment> {
  private final Provider<PlayerControllerPresenter> presenterProvider;

  public PlayerControllerFragment_MembersInjector(
      Provider<PlayerControllerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayerControllerFragment> create(
      Provider<PlayerControllerPresenter> presenterProvider) {
    return new PlayerControllerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlayerControllerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // Can also be called on its own with a ready presenter. A null argument is stored as is.
  public static void injectPresenter(PlayerControllerFragment instance,
      PlayerControllerPresenter presenter) {
    instance.presenter = presenter;
  }
}
