/*
 * Sets an AlexaAccountFragment's presenter field from a Dagger provider. create wraps the
 * provider, and each injectMembers call takes one presenter from it and hands it to the static
 * injectPresenter, which writes the field.
 */
package io.zalvaro.blaze.home.settings.assistant;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaAccountPresenter;

public final class AlexaAccountFragment_MembersInjector implements MembersInjector<AlexaAccountFragment> {
  private final Provider<AlexaAccountPresenter> presenterProvider;

  private AlexaAccountFragment_MembersInjector(Provider<AlexaAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AlexaAccountFragment instance) {
    // Asks the provider on every call, so injecting twice can replace the presenter, depending on
    // the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<AlexaAccountFragment> create(
      Provider<AlexaAccountPresenter> presenterProvider) {
    return new AlexaAccountFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(AlexaAccountFragment instance,
      AlexaAccountPresenter presenter) {
    // Writes the field directly, so it must be visible from this package and cannot be private.
    instance.presenter = presenter;
  }
}
