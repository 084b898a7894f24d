/*
 * Sets an IPCSetupSuccessFragment's presenter from a Dagger provider. create stores the provider.
 * injectMembers fetches a presenter from it on each call and passes the result to injectPresenter,
 * which writes the package-visible field.
 */
package io.zalvaro.blaze.setup.ipcontrol;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSetupSuccessPresenter;

public final class IPCSetupSuccessFragment_MembersInjector implements MembersInjector<IPCSetupSuccessFragment> {
  private final Provider<IPCSetupSuccessPresenter> presenterProvider;

  private IPCSetupSuccessFragment_MembersInjector(
      Provider<IPCSetupSuccessPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(IPCSetupSuccessFragment instance) {
    // A fresh get on every injection; any reuse of presenter instances comes from the provider's
    // scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<IPCSetupSuccessFragment> create(
      Provider<IPCSetupSuccessPresenter> presenterProvider) {
    return new IPCSetupSuccessFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(IPCSetupSuccessFragment instance,
      IPCSetupSuccessPresenter presenter) {
    instance.presenter = presenter;
  }
}
