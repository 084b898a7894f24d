/*
 * Creates an IpControlClientProvider from a WsLinkProvider and an ApiProvider by calling
 * LightMyFireModule.provideIpControlClientProvider. Both fields hold Dagger providers rather than
 * the objects, so nothing is resolved until get runs. get then asks for the link provider first
 * and the API provider second. The static method can be called directly with ready objects and
 * still enforces a non-null result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.common.websocket.WsLinkProvider;
import io.zalvaro.lightmyfire.ipcontrol.common.api.ApiProvider;
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClientProvider;

public final class LightMyFireModule_ProvideIpControlClientProviderFactory implements Factory<IpControlClientProvider> {
  private final LightMyFireModule module;

  /**
   * Despite the name, this is the Dagger Provider wrapping a WsLinkProvider; calling get on it
   * yields the WsLinkProvider object that the module receives.
   */
  private final Provider<WsLinkProvider> wsLinkProvider;

  private final Provider<ApiProvider> apiProvider;

  private LightMyFireModule_ProvideIpControlClientProviderFactory(LightMyFireModule module,
      Provider<WsLinkProvider> wsLinkProvider, Provider<ApiProvider> apiProvider) {
    this.module = module;
    this.wsLinkProvider = wsLinkProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public IpControlClientProvider get() {
    return provideIpControlClientProvider(module, wsLinkProvider.get(), apiProvider.get());
  }

  public static LightMyFireModule_ProvideIpControlClientProviderFactory create(LightMyFireModule module,
      Provider<WsLinkProvider> wsLinkProvider, Provider<ApiProvider> apiProvider) {
    return new LightMyFireModule_ProvideIpControlClientProviderFactory(module, wsLinkProvider, apiProvider);
  }

  public static IpControlClientProvider provideIpControlClientProvider(LightMyFireModule instance,
      WsLinkProvider wsLinkProvider, ApiProvider apiProvider) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideIpControlClientProvider(wsLinkProvider, apiProvider));
  }
}
