/*
 * Supplies an IpControlProbe built by LightMyFireModule from a single ApiProvider. get resolves
 * the ApiProvider through the stored Dagger provider and hands it, with the module, to the static
 * provideIpControlProbe, which rejects a null result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.common.api.ApiProvider;
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser.IpControlProbe;

public final class LightMyFireModule_ProvideIpControlProbeFactory implements Factory<IpControlProbe> {
  private final LightMyFireModule module;

  /**
   * The field is a Dagger Provider of ApiProvider, not an ApiProvider itself; its get is called
   * once per probe request.
   */
  private final Provider<ApiProvider> apiProvider;

  private LightMyFireModule_ProvideIpControlProbeFactory(LightMyFireModule module,
      Provider<ApiProvider> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public IpControlProbe get() {
    return provideIpControlProbe(module, apiProvider.get());
  }

  public static LightMyFireModule_ProvideIpControlProbeFactory create(LightMyFireModule module,
      Provider<ApiProvider> apiProvider) {
    return new LightMyFireModule_ProvideIpControlProbeFactory(module, apiProvider);
  }

  public static IpControlProbe provideIpControlProbe(LightMyFireModule instance,
      ApiProvider apiProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideIpControlProbe(apiProvider));
  }
}
