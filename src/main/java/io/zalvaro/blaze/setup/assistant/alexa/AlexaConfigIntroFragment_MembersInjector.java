/*
 * Sets an AlexaConfigIntroFragment's presenter from a single provider. create() wraps the
 * provider, and injectMembers() asks it for a presenter on every call.
 */
package io.zalvaro.blaze.setup.assistant.alexa;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigIntroPresenter;

public final class AlexaConfigIntroFragment_MembersInjector implements MembersInjector<AlexaConfigIntroFragment> {
  private final Provider<AlexaConfigIntroPresenter> presenterProvider;

  private AlexaConfigIntroFragment_MembersInjector(
      Provider<AlexaConfigIntroPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AlexaConfigIntroFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<AlexaConfigIntroFragment> create(
      Provider<AlexaConfigIntroPresenter> presenterProvider) {
    return new AlexaConfigIntroFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(AlexaConfigIntroFragment instance,
      AlexaConfigIntroPresenter presenter) {
    // This is a direct field write, so the fragment's presenter field must be visible within this
    // package.
    instance.presenter = presenter;
  }
}
