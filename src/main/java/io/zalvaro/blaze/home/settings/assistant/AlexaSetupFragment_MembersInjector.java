/*
 * Sets an AlexaSetupFragment's presenter field from a Dagger provider. create wraps the provider.
 * Each injectMembers call takes one presenter from it and hands it to the static injectPresenter,
 * which writes the field.
 */
package io.zalvaro.blaze.home.settings.assistant;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaSetupPresenter;

public final class AlexaSetupFragment_MembersInjector implements MembersInjector<AlexaSetupFragment> {
  private final Provider<AlexaSetupPresenter> presenterProvider;

  private AlexaSetupFragment_MembersInjector(Provider<AlexaSetupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AlexaSetupFragment instance) {
    // Asks the provider on each call; scope decides whether the same presenter comes back.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<AlexaSetupFragment> create(
      Provider<AlexaSetupPresenter> presenterProvider) {
    return new AlexaSetupFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(AlexaSetupFragment instance,
      AlexaSetupPresenter presenter) {
    // Direct field write, so the field cannot be private.
    instance.presenter = presenter;
  }
}
