/*
 * Dagger Factory for IpControlServiceFilter. get passes the LightMyFireModule captured at
 * construction to the static provide method, which can also be called directly with any module
 * instance.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlServiceFilter;

public final class LightMyFireModule_ProvideIpControlServiceFilterFactory implements Factory<IpControlServiceFilter> {
  private final LightMyFireModule module;

  public LightMyFireModule_ProvideIpControlServiceFilterFactory(LightMyFireModule module) {
    this.module = module;
  }

  @Override
  public IpControlServiceFilter get() {
    return provideIpControlServiceFilter(module);
  }

  public static LightMyFireModule_ProvideIpControlServiceFilterFactory create(
      LightMyFireModule module) {
    return new LightMyFireModule_ProvideIpControlServiceFilterFactory(module);
  }

  public static IpControlServiceFilter provideIpControlServiceFilter(LightMyFireModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, rather
    // than passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideIpControlServiceFilter());
  }
}
