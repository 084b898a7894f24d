/*
 * Injects an AerobaseSettingsPresenter into an AerobaseSettingsFragment. The provider is held from
 * construction, and each injectMembers call fetches one presenter and stores it through
 * injectPresenter.
 */
package io.zalvaro.blaze.home.settings.accessory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AerobaseSettingsFragment_MembersInjector implements MembersInjector<AerobaseSettingsFragment> {
  private final Provider<AerobaseSettingsPresenter> presenterProvider;

  public AerobaseSettingsFragment_MembersInjector(
      Provider<AerobaseSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AerobaseSettingsFragment> create(
      Provider<AerobaseSettingsPresenter> presenterProvider) {
    return new AerobaseSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AerobaseSettingsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must not be private, and a null presenter is stored
   * as is.
   */
  public static void injectPresenter(AerobaseSettingsFragment instance,
      AerobaseSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
