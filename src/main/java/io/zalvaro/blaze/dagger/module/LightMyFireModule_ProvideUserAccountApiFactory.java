/*
 * Builds the UserAccountApi by handing the module the Ktor HttpClient that its provider returns on
 * each get call. The static provideUserAccountApi makes the module call and throws a
 * NullPointerException if it yields null; the factory keeps no instance of its own.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.user.data.UserAccountApi;
import io.ktor.client.HttpClient;

public final class LightMyFireModule_ProvideUserAccountApiFactory implements Factory<UserAccountApi> {
  private final LightMyFireModule module;

  private final Provider<HttpClient> httpClientProvider;

  private LightMyFireModule_ProvideUserAccountApiFactory(
      LightMyFireModule module, Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public UserAccountApi get() {
    return provideUserAccountApi(module, httpClientProvider.get());
  }

  public static LightMyFireModule_ProvideUserAccountApiFactory create(
      LightMyFireModule module, Provider<HttpClient> httpClientProvider) {
    return new LightMyFireModule_ProvideUserAccountApiFactory(module, httpClientProvider);
  }

  /**
   * Lets code that already holds an HttpClient get a UserAccountApi without a provider, with the
   * same null check.
   */
  public static UserAccountApi provideUserAccountApi(
      LightMyFireModule instance, HttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideUserAccountApi(httpClient));
  }
}
