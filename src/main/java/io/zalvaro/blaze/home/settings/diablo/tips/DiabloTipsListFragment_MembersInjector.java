/*
 * Fills the presenter field of a DiabloTipsListFragment from a Dagger Provider. injectMembers
 * pulls one presenter from the provider and hands it to the static injectPresenter, which writes
 * the field directly.
 */
package io.zalvaro.blaze.home.settings.diablo.tips;

import dagger.MembersInjector;

import io.zalvaro.blaze.home.settings.diablo.tips.presenters.DiabloTipsListPresenter;

import javax.inject.Provider;

public final class DiabloTipsListFragment_MembersInjector implements MembersInjector<DiabloTipsListFragment> {
  private final Provider<DiabloTipsListPresenter> presenterProvider;

  public DiabloTipsListFragment_MembersInjector(
      Provider<DiabloTipsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiabloTipsListFragment> create(
      Provider<DiabloTipsListPresenter> presenterProvider) {
    return new DiabloTipsListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DiabloTipsListFragment instance) {
    // Each injection makes a fresh get() call, so whether fragments share a presenter depends on
    // how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DiabloTipsListFragment instance,
      DiabloTipsListPresenter presenter) {
    instance.presenter = presenter;
  }
}
