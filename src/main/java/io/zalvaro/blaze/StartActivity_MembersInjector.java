/*
 * Injects the Bootstrapper into a StartActivity: create captures the provider, and each
 * injectMembers call asks it for an instance and writes it to the activity's bootstrapper field
 * through the static injectBootstrapper, which can also be used on its own.
 */
package io.zalvaro.blaze;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.bootstrap.Bootstrapper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<Bootstrapper> bootstrapperProvider;

  private StartActivity_MembersInjector(Provider<Bootstrapper> bootstrapperProvider) {
    this.bootstrapperProvider = bootstrapperProvider;
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // Calls get on every injection; whether that returns a shared instance depends on the
    // provider's scope.
    injectBootstrapper(instance, bootstrapperProvider.get());
  }

  public static MembersInjector<StartActivity> create(
      Provider<Bootstrapper> bootstrapperProvider) {
    return new StartActivity_MembersInjector(bootstrapperProvider);
  }

  public static void injectBootstrapper(StartActivity instance, Bootstrapper bootstrapper) {
    instance.bootstrapper = bootstrapper;
  }
}
