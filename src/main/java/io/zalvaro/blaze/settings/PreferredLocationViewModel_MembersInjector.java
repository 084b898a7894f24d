/*
 * Injects a SupportManager into PreferredLocationViewModel's supportManager field, asking the
 * provider for a value on each injectMembers call. The static injectSupportManager makes the same
 * assignment for callers that already hold a manager.
 */
package io.zalvaro.blaze.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferredLocationViewModel_MembersInjector implements MembersInjector<PreferredLocationViewModel> {
  private final Provider<SupportManager> supportManagerProvider;

  public PreferredLocationViewModel_MembersInjector(
      Provider<SupportManager> supportManagerProvider) {
    this.supportManagerProvider = supportManagerProvider;
  }

  public static MembersInjector<PreferredLocationViewModel> create(
      Provider<SupportManager> supportManagerProvider) {
    return new PreferredLocationViewModel_MembersInjector(supportManagerProvider);
  }

  @Override
  public void injectMembers(PreferredLocationViewModel instance) {
    // get is called on every injection, so whether two view models share one manager depends on
    // the provider.
    injectSupportManager(instance, supportManagerProvider.get());
  }

  public static void injectSupportManager(PreferredLocationViewModel instance,
      SupportManager supportManager) {
    instance.supportManager = supportManager;
  }
}
