/*
 * Supplies an OkHttpClient from the module's provideOkhttpClient on each get(); this class stores
 * no client, so reuse of one client across calls depends on the module method.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class LightMyFireModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final LightMyFireModule module;

  public LightMyFireModule_ProvideOkhttpClientFactory(LightMyFireModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkhttpClient(module);
  }

  public static LightMyFireModule_ProvideOkhttpClientFactory create(LightMyFireModule module) {
    return new LightMyFireModule_ProvideOkhttpClientFactory(module);
  }

  public static OkHttpClient provideOkhttpClient(LightMyFireModule instance) {
    // A null client from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient());
  }
}
