/*
 * Supplies a WsLinkProvider that the module builds from a Ktor HttpClient. On each call, get()
 * pulls the client from its provider and passes it through the static provideWsLinkProvider, which
 * turns a null module result into a NullPointerException. The factory keeps no result of its own,
 * so repeated get() calls reach the module each time.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.common.websocket.WsLinkProvider;
import io.ktor.client.HttpClient;

public final class LightMyFireModule_ProvideWsLinkProviderFactory implements Factory<WsLinkProvider> {
  private final LightMyFireModule module;

  private final Provider<HttpClient> ktorHttpClientProvider;

  private LightMyFireModule_ProvideWsLinkProviderFactory(LightMyFireModule module,
      Provider<HttpClient> ktorHttpClientProvider) {
    this.module = module;
    this.ktorHttpClientProvider = ktorHttpClientProvider;
  }

  @Override
  public WsLinkProvider get() {
    return provideWsLinkProvider(module, ktorHttpClientProvider.get());
  }

  public static LightMyFireModule_ProvideWsLinkProviderFactory create(LightMyFireModule module,
      Provider<HttpClient> ktorHttpClientProvider) {
    return new LightMyFireModule_ProvideWsLinkProviderFactory(module, ktorHttpClientProvider);
  }

  /**
   * Static, so code that already holds a client can skip the factory and still get the null check.
   */
  public static WsLinkProvider provideWsLinkProvider(LightMyFireModule instance,
      HttpClient ktorHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideWsLinkProvider(ktorHttpClient));
  }
}
