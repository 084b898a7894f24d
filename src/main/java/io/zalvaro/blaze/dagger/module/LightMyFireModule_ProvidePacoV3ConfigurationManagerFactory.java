/*
 * Supplies the liveislife pacov3 client ConfigurationManager by calling
 * LightMyFireModule.providePacoV3ConfigurationManager, which takes no arguments, on each get().
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.liveislife.pacov3.client.ConfigurationManager;

public final class LightMyFireModule_ProvidePacoV3ConfigurationManagerFactory implements Factory<ConfigurationManager> {
  private final LightMyFireModule module;

  private LightMyFireModule_ProvidePacoV3ConfigurationManagerFactory(LightMyFireModule module) {
    this.module = module;
  }

  @Override
  public ConfigurationManager get() {
    return providePacoV3ConfigurationManager(module);
  }

  public static LightMyFireModule_ProvidePacoV3ConfigurationManagerFactory create(
      LightMyFireModule module) {
    return new LightMyFireModule_ProvidePacoV3ConfigurationManagerFactory(module);
  }

  public static ConfigurationManager providePacoV3ConfigurationManager(LightMyFireModule instance) {
    // Enforces a non-null result with a NullPointerException, since consumers such as the PacoV3
    // monitor factory pass this value straight on.
    return Preconditions.checkNotNullFromProvides(instance.providePacoV3ConfigurationManager());
  }
}
