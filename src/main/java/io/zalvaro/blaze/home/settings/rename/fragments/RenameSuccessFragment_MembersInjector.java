/*
 * Sets a RenameSuccessFragment's presenter field from a provider. The provider is kept at
 * construction or by create and is asked for a value only inside injectMembers, once per call.
 */
package io.zalvaro.blaze.home.settings.rename.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenameSuccessFragment_MembersInjector implements MembersInjector<RenameSuccessFragment> {
  private final Provider<RenameSuccessPresenter> presenterProvider;

  public RenameSuccessFragment_MembersInjector(
      Provider<RenameSuccessPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RenameSuccessFragment> create(
      Provider<RenameSuccessPresenter> presenterProvider) {
    return new RenameSuccessFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RenameSuccessFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the argument directly, including null, with no check; static so it needs no injector
   * instance.
   */
  public static void injectPresenter(RenameSuccessFragment instance,
      RenameSuccessPresenter presenter) {
    instance.presenter = presenter;
  }
}
