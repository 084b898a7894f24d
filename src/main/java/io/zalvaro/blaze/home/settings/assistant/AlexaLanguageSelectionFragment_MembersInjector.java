/*
 * Sets an AlexaLanguageSelectionFragment's presenter field from a Dagger provider. The private
 * constructor leaves create as the only way to build this injector. Each injectMembers call takes
 * one presenter from the provider and passes it to the static injectPresenter, which assigns the
 * field.
 */
package io.zalvaro.blaze.home.settings.assistant;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaLanguageSelectionPresenter;

public final class AlexaLanguageSelectionFragment_MembersInjector implements MembersInjector<AlexaLanguageSelectionFragment> {
  private final Provider<AlexaLanguageSelectionPresenter> presenterProvider;

  private AlexaLanguageSelectionFragment_MembersInjector(
      Provider<AlexaLanguageSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AlexaLanguageSelectionFragment instance) {
    // Asks the provider on every call, so a second injection can hand the fragment a different
    // presenter if the provider is unscoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<AlexaLanguageSelectionFragment> create(
      Provider<AlexaLanguageSelectionPresenter> presenterProvider) {
    return new AlexaLanguageSelectionFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(AlexaLanguageSelectionFragment instance,
      AlexaLanguageSelectionPresenter presenter) {
    // Assigns the field directly, so the field must stay visible from this package.
    instance.presenter = presenter;
  }
}
