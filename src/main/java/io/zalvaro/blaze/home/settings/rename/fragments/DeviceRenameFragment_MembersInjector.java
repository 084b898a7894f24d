/*
 * Sets a DeviceRenameFragment's presenter field from a provider. The provider is kept at
 * construction or by create and is asked for a value only inside injectMembers, once per call.
 */
package io.zalvaro.blaze.home.settings.rename.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceRenameFragment_MembersInjector implements MembersInjector<DeviceRenameFragment> {
  private final Provider<DeviceRenamePresenter> presenterProvider;

  public DeviceRenameFragment_MembersInjector(Provider<DeviceRenamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceRenameFragment> create(Provider<DeviceRenamePresenter> presenterProvider) {
    return new DeviceRenameFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceRenameFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns whatever it is given, including null, with no check; static so it needs no injector
   * instance.
   */
  public static void injectPresenter(DeviceRenameFragment instance,
      DeviceRenamePresenter presenter) {
    instance.presenter = presenter;
  }
}
