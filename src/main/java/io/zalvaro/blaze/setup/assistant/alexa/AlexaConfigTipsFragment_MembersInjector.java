/*
 * Sets an AlexaConfigTipsFragment's presenter from a single provider. create() wraps the provider,
 * and injectMembers() asks it for a presenter on every call.
 */
package io.zalvaro.blaze.setup.assistant.alexa;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigTipsPresenter;

public final class AlexaConfigTipsFragment_MembersInjector implements MembersInjector<AlexaConfigTipsFragment> {
  private final Provider<AlexaConfigTipsPresenter> presenterProvider;

  private AlexaConfigTipsFragment_MembersInjector(
      Provider<AlexaConfigTipsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AlexaConfigTipsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<AlexaConfigTipsFragment> create(
      Provider<AlexaConfigTipsPresenter> presenterProvider) {
    return new AlexaConfigTipsFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(AlexaConfigTipsFragment instance,
      AlexaConfigTipsPresenter presenter) {
    // This is a direct field write, so the fragment's presenter field must be visible within this
    // package.
    instance.presenter = presenter;
  }
}
