/*
 * Fills the presenter field of an IPCWifiCredentialsFragment. The static create wraps a Dagger
 * provider. injectMembers fetches one presenter from it per call, then injectPresenter assigns it
 * directly, so the field has to be visible in this package.
 */
package io.zalvaro.blaze.setup.ipcontrol;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCWifiCredentialsPresenter;

public final class IPCWifiCredentialsFragment_MembersInjector implements MembersInjector<IPCWifiCredentialsFragment> {
  private final Provider<IPCWifiCredentialsPresenter> presenterProvider;

  private IPCWifiCredentialsFragment_MembersInjector(
      Provider<IPCWifiCredentialsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(IPCWifiCredentialsFragment instance) {
    // The provider is asked anew on each injection; its scope decides whether the same presenter
    // returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<IPCWifiCredentialsFragment> create(
      Provider<IPCWifiCredentialsPresenter> presenterProvider) {
    return new IPCWifiCredentialsFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(IPCWifiCredentialsFragment instance,
      IPCWifiCredentialsPresenter presenter) {
    instance.presenter = presenter;
  }
}
