/*
 * Sets an AvailableAssistantsFragment's presenter field from a Dagger provider. The private
 * constructor leaves create as the only way to build the injector. Each injectMembers call takes
 * one presenter from the provider and passes it to the static injectPresenter, which assigns the
 * field.
 */
package io.zalvaro.blaze.home.settings.assistant;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.assistant.presenters.AvailableAssistantsPresenter;

public final class AvailableAssistantsFragment_MembersInjector implements MembersInjector<AvailableAssistantsFragment> {
  private final Provider<AvailableAssistantsPresenter> presenterProvider;

  private AvailableAssistantsFragment_MembersInjector(
      Provider<AvailableAssistantsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AvailableAssistantsFragment instance) {
    // Asks the provider on every call, so a repeated injection can replace the presenter if the
    // provider is unscoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<AvailableAssistantsFragment> create(
      Provider<AvailableAssistantsPresenter> presenterProvider) {
    return new AvailableAssistantsFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(AvailableAssistantsFragment instance,
      AvailableAssistantsPresenter presenter) {
    // Writes the field directly, so it must stay visible from this package.
    instance.presenter = presenter;
  }
}
