/*
 * Injects a SourceSelectionPresenter into a SourceSelectionFragment's presenter field:
 * injectMembers fetches one from the provider and assigns it through the static injectPresenter,
 * which can also be called directly with a presenter already in hand.
 */
package io.zalvaro.blaze.home.controller.sources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SourceSelectionFragment_MembersInjector implements MembersInjector<SourceSelectionFragment> {
  private final Provider<SourceSelectionPresenter> presenterProvider;

  public SourceSelectionFragment_MembersInjector(
      Provider<SourceSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SourceSelectionFragment> create(
      Provider<SourceSelectionPresenter> presenterProvider) {
    return new SourceSelectionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SourceSelectionFragment instance) {
    // A new provider lookup happens on every call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SourceSelectionFragment instance,
      SourceSelectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
