/*
 * Builds the ipcontrol ApiProvider from a ktor HttpClient. Each get call asks the stored Provider
 * for a client and passes it with LightMyFireModule to the static method, which invokes the module
 * and throws NullPointerException on a null result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.common.api.ApiProvider;
import io.ktor.client.HttpClient;

public final class LightMyFireModule_ProvideApiProviderFactory implements Factory<ApiProvider> {
  private final LightMyFireModule module;

  /**
   * Held as a Provider rather than a client, so the HttpClient is resolved only when get runs, not
   * when the factory is built.
   */
  private final Provider<HttpClient> ktorHttpClientProvider;

  private LightMyFireModule_ProvideApiProviderFactory(LightMyFireModule module,
      Provider<HttpClient> ktorHttpClientProvider) {
    this.module = module;
    this.ktorHttpClientProvider = ktorHttpClientProvider;
  }

  @Override
  public ApiProvider get() {
    return provideApiProvider(module, ktorHttpClientProvider.get());
  }

  public static LightMyFireModule_ProvideApiProviderFactory create(LightMyFireModule module,
      Provider<HttpClient> ktorHttpClientProvider) {
    return new LightMyFireModule_ProvideApiProviderFactory(module, ktorHttpClientProvider);
  }

  public static ApiProvider provideApiProvider(LightMyFireModule instance, HttpClient ktorHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiProvider(ktorHttpClient));
  }
}
