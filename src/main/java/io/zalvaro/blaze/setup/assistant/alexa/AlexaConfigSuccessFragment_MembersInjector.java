/*
 * Sets an AlexaConfigSuccessFragment's presenter from a single provider. create() wraps the
 * provider, and injectMembers() asks it for a presenter on every call.
 */
package io.zalvaro.blaze.setup.assistant.alexa;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigSuccessPresenter;

public final class AlexaConfigSuccessFragment_MembersInjector implements MembersInjector<AlexaConfigSuccessFragment> {
  private final Provider<AlexaConfigSuccessPresenter> presenterProvider;

  private AlexaConfigSuccessFragment_MembersInjector(
      Provider<AlexaConfigSuccessPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AlexaConfigSuccessFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<AlexaConfigSuccessFragment> create(
      Provider<AlexaConfigSuccessPresenter> presenterProvider) {
    return new AlexaConfigSuccessFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(AlexaConfigSuccessFragment instance,
      AlexaConfigSuccessPresenter presenter) {
    // This is a direct field write, so the fragment's presenter field must be visible within this
    // package.
    instance.presenter = presenter;
  }
}
