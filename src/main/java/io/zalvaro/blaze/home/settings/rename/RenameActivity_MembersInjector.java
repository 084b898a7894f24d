/*
 * Injects a RenameActivity's presenter. The provider is stored at construction or by create, and
 * it is queried only when injectMembers runs, once per call.
 */
package io.zalvaro.blaze.home.settings.rename;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenameActivity_MembersInjector implements MembersInjector<RenameActivity> {
  private final Provider<RenamePresenter> presenterProvider;

  public RenameActivity_MembersInjector(Provider<RenamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RenameActivity> create(Provider<RenamePresenter> presenterProvider) {
    return new RenameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RenameActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write with no null check; public and static so it can be called without an
   * injector instance.
   */
  public static void injectPresenter(RenameActivity instance, RenamePresenter presenter) {
    instance.presenter = presenter;
  }
}
