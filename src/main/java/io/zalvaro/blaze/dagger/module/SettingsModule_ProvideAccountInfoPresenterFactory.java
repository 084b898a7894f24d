/*
 * Assembles an AccountInfoPresenter from a UserManager, a ResourcesProvider and a TopologyManager
 * through SettingsModule. create stores the module with the three providers. get resolves them and
 * calls the static provideAccountInfoPresenter, which wraps the module call in a null check.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.crm.UserManager;
import io.zalvaro.blaze.settings.account.info.AccountInfoPresenter;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.myfavoritethings.resources.ResourcesProvider;

public final class SettingsModule_ProvideAccountInfoPresenterFactory
    implements Factory<AccountInfoPresenter> {
  private final SettingsModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * This provider is stored after the resources provider, which matches the parameter order of
   * create and of the module method.
   */
  private final Provider<TopologyManager> topologyManagerProvider;

  private SettingsModule_ProvideAccountInfoPresenterFactory(
      SettingsModule module,
      Provider<UserManager> userManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<TopologyManager> topologyManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public AccountInfoPresenter get() {
    // Providers are resolved left to right: user manager, then resources, then topology. The
    // module is called again on every get.
    return provideAccountInfoPresenter(
        module,
        userManagerProvider.get(),
        resourcesProvider.get(),
        topologyManagerProvider.get());
  }

  public static SettingsModule_ProvideAccountInfoPresenterFactory create(
      SettingsModule module,
      Provider<UserManager> userManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<TopologyManager> topologyManagerProvider) {
    return new SettingsModule_ProvideAccountInfoPresenterFactory(
        module, userManagerProvider, resourcesProvider, topologyManagerProvider);
  }

  public static AccountInfoPresenter provideAccountInfoPresenter(
      SettingsModule instance,
      UserManager userManager,
      ResourcesProvider resourcesProvider,
      TopologyManager topologyManager) {
    // Only the module's return value is null-checked; the arguments go through exactly as the
    // providers returned them.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAccountInfoPresenter(userManager, resourcesProvider, topologyManager));
  }
}
