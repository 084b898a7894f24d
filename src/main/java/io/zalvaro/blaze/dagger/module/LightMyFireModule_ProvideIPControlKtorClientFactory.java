/*
 * Supplies the IP-control Ktor HttpClient by calling the module's no-argument provide method and
 * checking the result for null.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

/**
 * Produces the same HttpClient type as the store client factory. Which client a consumer receives
 * is decided by how the module methods are bound, not by this class.
 */
public final class LightMyFireModule_ProvideIPControlKtorClientFactory implements Factory<HttpClient> {
  private final LightMyFireModule module;

  private LightMyFireModule_ProvideIPControlKtorClientFactory(LightMyFireModule module) {
    this.module = module;
  }

  @Override
  public HttpClient get() {
    return provideIPControlKtorClient(module);
  }

  public static LightMyFireModule_ProvideIPControlKtorClientFactory create(
      LightMyFireModule module) {
    return new LightMyFireModule_ProvideIPControlKtorClientFactory(module);
  }

  public static HttpClient provideIPControlKtorClient(LightMyFireModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIPControlKtorClient());
  }
}
