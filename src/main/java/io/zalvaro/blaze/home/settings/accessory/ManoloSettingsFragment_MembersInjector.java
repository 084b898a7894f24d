/*
 * Injects a ManoloSettingsPresenter into a ManoloSettingsFragment. The provider is kept from
 * construction, and each injectMembers call obtains one presenter and writes it via
 * injectPresenter.
 */
package io.zalvaro.blaze.home.settings.accessory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManoloSettingsFragment_MembersInjector implements MembersInjector<ManoloSettingsFragment> {
  private final Provider<ManoloSettingsPresenter> presenterProvider;

  public ManoloSettingsFragment_MembersInjector(
      Provider<ManoloSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ManoloSettingsFragment> create(
      Provider<ManoloSettingsPresenter> presenterProvider) {
    return new ManoloSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ManoloSettingsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Sets the field without checks, so presenter must be non-private, and a repeat call replaces
   * the value.
   */
  public static void injectPresenter(ManoloSettingsFragment instance,
      ManoloSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
