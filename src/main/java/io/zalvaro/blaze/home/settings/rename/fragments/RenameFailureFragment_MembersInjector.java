/*
 * Sets a RenameFailureFragment's presenter field from a provider. The provider is stored at
 * construction or by create and is asked for a value only inside injectMembers, once per call.
 */
package io.zalvaro.blaze.home.settings.rename.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenameFailureFragment_MembersInjector implements MembersInjector<RenameFailureFragment> {
  private final Provider<RenameFailurePresenter> presenterProvider;

  public RenameFailureFragment_MembersInjector(
      Provider<RenameFailurePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RenameFailureFragment> create(
      Provider<RenameFailurePresenter> presenterProvider) {
    return new RenameFailureFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RenameFailureFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the argument directly, including null, with no check; static so it needs no injector
   * instance.
   */
  public static void injectPresenter(RenameFailureFragment instance,
      RenameFailurePresenter presenter) {
    instance.presenter = presenter;
  }
}
