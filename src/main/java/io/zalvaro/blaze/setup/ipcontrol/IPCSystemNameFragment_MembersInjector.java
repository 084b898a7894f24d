/*
 * Injects the presenter of an IPCSystemNameFragment. The static create wraps a Dagger provider,
 * and injectMembers pulls one presenter from it per call. injectPresenter then assigns that
 * presenter straight into the fragment's package-visible field.
 */
package io.zalvaro.blaze.setup.ipcontrol;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSystemNamePresenter;

public final class IPCSystemNameFragment_MembersInjector implements MembersInjector<IPCSystemNameFragment> {
  private final Provider<IPCSystemNamePresenter> presenterProvider;

  private IPCSystemNameFragment_MembersInjector(
      Provider<IPCSystemNamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(IPCSystemNameFragment instance) {
    // Calling injectMembers twice replaces the field with whatever the provider returns the second
    // time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<IPCSystemNameFragment> create(
      Provider<IPCSystemNamePresenter> presenterProvider) {
    return new IPCSystemNameFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(IPCSystemNameFragment instance,
      IPCSystemNamePresenter presenter) {
    instance.presenter = presenter;
  }
}
