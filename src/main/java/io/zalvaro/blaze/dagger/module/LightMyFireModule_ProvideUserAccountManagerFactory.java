/*
 * Builds a UserAccountManager on demand: get() asks each of its three providers for a current
 * value and passes them, with the module, to the static provideUserAccountManager. That method
 * forwards to the module and turns a null result into a NullPointerException. The only way to get
 * an instance is create(), and no result is cached here, so every get() reaches the module again.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.user.User;
import io.zalvaro.lightmyfire.core.user.UserAccountManager;
import io.zalvaro.lightmyfire.core.user.data.UserAccountApi;

public final class LightMyFireModule_ProvideUserAccountManagerFactory implements Factory<UserAccountManager> {
  private final LightMyFireModule module;

  private final Provider<BlazeApplication> applicationProvider;

  private final Provider<User> userManagerProvider;

  private final Provider<UserAccountApi> userAccountApiProvider;

  private LightMyFireModule_ProvideUserAccountManagerFactory(LightMyFireModule module,
      Provider<BlazeApplication> applicationProvider, Provider<User> userManagerProvider,
      Provider<UserAccountApi> userAccountApiProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
    this.userAccountApiProvider = userAccountApiProvider;
  }

  /**
   * The three providers are asked left to right (application, user, account API) before the module
   * runs. An exception from any of them propagates, and the module is not called.
   */
  @Override
  public UserAccountManager get() {
    return provideUserAccountManager(module, applicationProvider.get(), userManagerProvider.get(), userAccountApiProvider.get());
  }

  public static LightMyFireModule_ProvideUserAccountManagerFactory create(LightMyFireModule module,
      Provider<BlazeApplication> applicationProvider, Provider<User> userManagerProvider,
      Provider<UserAccountApi> userAccountApiProvider) {
    return new LightMyFireModule_ProvideUserAccountManagerFactory(module, applicationProvider, userManagerProvider, userAccountApiProvider);
  }

  /**
   * Usable without a factory instance, with values already in hand. The null check still applies.
   */
  public static UserAccountManager provideUserAccountManager(LightMyFireModule instance,
      BlazeApplication application, User userManager, UserAccountApi userAccountApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAccountManager(application, userManager, userAccountApi));
  }
}
