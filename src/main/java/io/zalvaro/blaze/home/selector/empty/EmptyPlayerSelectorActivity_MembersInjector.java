/*
 * Fills the presenter field of an EmptyPlayerSelectorActivity. Unlike PlayerSelectorActivity's
 * injector, it sets no VolumeActivity fields; it takes only the presenter, once per injectMembers
 * call.
 */
package io.zalvaro.blaze.home.selector.empty;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmptyPlayerSelectorActivity_MembersInjector implements MembersInjector<EmptyPlayerSelectorActivity> {
  private final Provider<EmptyPlayerSelectorPresenter> presenterProvider;

  public EmptyPlayerSelectorActivity_MembersInjector(
      Provider<EmptyPlayerSelectorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmptyPlayerSelectorActivity> create(
      Provider<EmptyPlayerSelectorPresenter> presenterProvider) {
    return new EmptyPlayerSelectorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmptyPlayerSelectorActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // Assigns the field directly with no null check, replacing any earlier value. It can be called
  // on its own when a presenter is already at hand.
  public static void injectPresenter(EmptyPlayerSelectorActivity instance,
      EmptyPlayerSelectorPresenter presenter) {
    instance.presenter = presenter;
  }
}
