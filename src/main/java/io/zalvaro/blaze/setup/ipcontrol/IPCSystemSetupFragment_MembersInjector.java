/*
 * Supplies an IPCSystemSetupFragment with its presenter. create keeps a Dagger provider, and
 * injectMembers asks it for a presenter on each call. The static injectPresenter then writes that
 * value into the fragment's package-visible field.
 */
package io.zalvaro.blaze.setup.ipcontrol;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSystemSetupPresenter;

public final class IPCSystemSetupFragment_MembersInjector implements MembersInjector<IPCSystemSetupFragment> {
  private final Provider<IPCSystemSetupPresenter> presenterProvider;

  private IPCSystemSetupFragment_MembersInjector(
      Provider<IPCSystemSetupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(IPCSystemSetupFragment instance) {
    // Repeated injection calls the provider again and overwrites the field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<IPCSystemSetupFragment> create(
      Provider<IPCSystemSetupPresenter> presenterProvider) {
    return new IPCSystemSetupFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(IPCSystemSetupFragment instance,
      IPCSystemSetupPresenter presenter) {
    instance.presenter = presenter;
  }
}
