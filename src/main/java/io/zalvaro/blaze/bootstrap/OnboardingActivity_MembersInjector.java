/*
 * Fills the mInstallationManager and mBootstrapper fields of an OnboardingActivity from two
 * providers. create builds the injector around the providers. Each injectMembers call takes one
 * value from each provider and passes it to the matching static setter. Those setters write the
 * fields directly, with no null check, so the fields must be visible to this package.
 */
package io.zalvaro.blaze.bootstrap;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.installation.InstallationManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<InstallationManager> mInstallationManagerProvider;

  private final Provider<Bootstrapper> mBootstrapperProvider;

  private OnboardingActivity_MembersInjector(
      Provider<InstallationManager> mInstallationManagerProvider,
      Provider<Bootstrapper> mBootstrapperProvider) {
    this.mInstallationManagerProvider = mInstallationManagerProvider;
    this.mBootstrapperProvider = mBootstrapperProvider;
  }

  // The installation manager is read and assigned before the bootstrapper, and every call asks
  // both providers again.
  @Override
  public void injectMembers(OnboardingActivity instance) {
    injectMInstallationManager(instance, mInstallationManagerProvider.get());
    injectMBootstrapper(instance, mBootstrapperProvider.get());
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<InstallationManager> mInstallationManagerProvider,
      Provider<Bootstrapper> mBootstrapperProvider) {
    return new OnboardingActivity_MembersInjector(mInstallationManagerProvider, mBootstrapperProvider);
  }

  public static void injectMInstallationManager(OnboardingActivity instance,
      InstallationManager mInstallationManager) {
    instance.mInstallationManager = mInstallationManager;
  }

  public static void injectMBootstrapper(OnboardingActivity instance, Bootstrapper mBootstrapper) {
    instance.mBootstrapper = mBootstrapper;
  }
}
