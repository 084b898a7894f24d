/*
 * Creates an AccountEditPresenter from a UserManager and a ResourcesProvider, leaving construction
 * to SettingsModule. get resolves both providers, the user manager first, then calls the static
 * provideAccountEditPresenter. That static method can also be used directly when both dependencies
 * are already at hand.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.crm.UserManager;
import io.zalvaro.blaze.settings.account.edit.AccountEditPresenter;
import io.zalvaro.myfavoritethings.resources.ResourcesProvider;

public final class SettingsModule_ProvideAccountEditPresenterFactory
    implements Factory<AccountEditPresenter> {
  private final SettingsModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private SettingsModule_ProvideAccountEditPresenterFactory(
      SettingsModule module,
      Provider<UserManager> userManagerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AccountEditPresenter get() {
    // Each get pulls fresh values from both providers and asks the module again; nothing is
    // memoised here.
    return provideAccountEditPresenter(
        module, userManagerProvider.get(), resourcesProvider.get());
  }

  public static SettingsModule_ProvideAccountEditPresenterFactory create(
      SettingsModule module,
      Provider<UserManager> userManagerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new SettingsModule_ProvideAccountEditPresenterFactory(
        module, userManagerProvider, resourcesProvider);
  }

  public static AccountEditPresenter provideAccountEditPresenter(
      SettingsModule instance, UserManager userManager, ResourcesProvider resourcesProvider) {
    // Turns a null from the module method into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAccountEditPresenter(userManager, resourcesProvider));
  }
}
