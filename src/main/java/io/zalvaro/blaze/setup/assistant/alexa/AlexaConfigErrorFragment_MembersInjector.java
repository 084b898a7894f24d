/*
 * Sets an AlexaConfigErrorFragment's presenter from a single provider. create() wraps the
 * provider, and injectMembers() asks it for a presenter on every call.
 */
package io.zalvaro.blaze.setup.assistant.alexa;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigErrorPresenter;

public final class AlexaConfigErrorFragment_MembersInjector implements MembersInjector<AlexaConfigErrorFragment> {
  private final Provider<AlexaConfigErrorPresenter> presenterProvider;

  private AlexaConfigErrorFragment_MembersInjector(
      Provider<AlexaConfigErrorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AlexaConfigErrorFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<AlexaConfigErrorFragment> create(
      Provider<AlexaConfigErrorPresenter> presenterProvider) {
    return new AlexaConfigErrorFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(AlexaConfigErrorFragment instance,
      AlexaConfigErrorPresenter presenter) {
    // This is a direct field write, so the fragment's presenter field must be visible within this
    // package.
    instance.presenter = presenter;
  }
}
