/*
 * Fills an IPCDeviceSelectionFragment's presenter from a Dagger provider. create wraps the
 * provider. Each injectMembers call asks the provider for a presenter and hands it to
 * injectPresenter, which assigns the field directly.
 */
package io.zalvaro.blaze.setup.ipcontrol;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCDeviceSelectionPresenter;

public final class IPCDeviceSelectionFragment_MembersInjector implements MembersInjector<IPCDeviceSelectionFragment> {
  private final Provider<IPCDeviceSelectionPresenter> presenterProvider;

  private IPCDeviceSelectionFragment_MembersInjector(
      Provider<IPCDeviceSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(IPCDeviceSelectionFragment instance) {
    // The provider is queried on every call; whether this yields a new presenter depends on how
    // the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<IPCDeviceSelectionFragment> create(
      Provider<IPCDeviceSelectionPresenter> presenterProvider) {
    return new IPCDeviceSelectionFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(IPCDeviceSelectionFragment instance,
      IPCDeviceSelectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
