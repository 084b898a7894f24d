/*
 * Fills the two injected fields of a NightModeInfoDialog from a pair of providers. Each
 * injectMembers call takes one value from each provider and hands it to a static setter. Those
 * setters can also be called on their own with a value that is already at hand. Each setter
 * assigns the field directly, so neither field can be private.
 */
package io.zalvaro.blaze.home.controller;

import dagger.MembersInjector;

import io.zalvaro.blaze.keystore.KeystoreManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NightModeInfoDialog_MembersInjector implements MembersInjector<NightModeInfoDialog> {
  private final Provider<KeystoreManager> sharedPreferencesProvider;

  private final Provider<NightModeInfoPresenter> presenterProvider;

  public NightModeInfoDialog_MembersInjector(
      Provider<KeystoreManager> sharedPreferencesProvider,
      Provider<NightModeInfoPresenter> presenterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NightModeInfoDialog> create(
      Provider<KeystoreManager> sharedPreferencesProvider,
      Provider<NightModeInfoPresenter> presenterProvider) {
    return new NightModeInfoDialog_MembersInjector(sharedPreferencesProvider, presenterProvider);
  }

  // Fields are set in a fixed order: sharedPreferences first, then presenter. If
  // sharedPreferencesProvider.get() throws, the presenter field is never set.
  @Override
  public void injectMembers(NightModeInfoDialog instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectSharedPreferences(NightModeInfoDialog instance,
      KeystoreManager sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectPresenter(NightModeInfoDialog instance,
      NightModeInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
