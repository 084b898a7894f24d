/*
 * Dagger members injector for the setup-failed fragment: injectMembers asks the stored provider
 * for a presenter and passes it to injectPresenter, which assigns the fragment's presenter field
 * directly.
 */
package io.zalvaro.blaze.setup.ipcontrol;

import dagger.MembersInjector;

import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSetupFailedPresenter;

import javax.inject.Provider;

public final class IPCSetupFailedFragment_MembersInjector implements MembersInjector<IPCSetupFailedFragment> {
  private final Provider<IPCSetupFailedPresenter> presenterProvider;

  public IPCSetupFailedFragment_MembersInjector(Provider<IPCSetupFailedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IPCSetupFailedFragment> create(
      Provider<IPCSetupFailedPresenter> presenterProvider) {
    return new IPCSetupFailedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IPCSetupFailedFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the field can be set with a presenter that is already in hand; direct assignment
   * needs the field to be visible within this package.
   */
  public static void injectPresenter(IPCSetupFailedFragment instance,
      IPCSetupFailedPresenter presenter) {
    instance.presenter = presenter;
  }
}
