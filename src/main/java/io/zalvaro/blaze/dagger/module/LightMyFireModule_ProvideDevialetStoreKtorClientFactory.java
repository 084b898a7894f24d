/*
 * Supplies the store Ktor HttpClient by calling the module's no-argument provide method. The chain
 * runs from get through the static method to the module.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

public final class LightMyFireModule_ProvideDevialetStoreKtorClientFactory implements Factory<HttpClient> {
  private final LightMyFireModule module;

  private LightMyFireModule_ProvideDevialetStoreKtorClientFactory(LightMyFireModule module) {
    this.module = module;
  }

  @Override
  public HttpClient get() {
    return provideDevialetStoreKtorClient(module);
  }

  public static LightMyFireModule_ProvideDevialetStoreKtorClientFactory create(LightMyFireModule module) {
    return new LightMyFireModule_ProvideDevialetStoreKtorClientFactory(module);
  }

  public static HttpClient provideDevialetStoreKtorClient(LightMyFireModule instance) {
    // If the module returns null, checkNotNullFromProvides throws instead of passing null to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDevialetStoreKtorClient());
  }
}
