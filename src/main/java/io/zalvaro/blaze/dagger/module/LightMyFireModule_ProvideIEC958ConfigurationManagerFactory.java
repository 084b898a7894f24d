/*
 * Supplies the IEC958 client ConfigurationManager by calling the module's no-argument provide
 * method and rejecting a null result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.liveislife.iec958.client.ConfigurationManager;

/**
 * The bound type is the liveislife iec958 ConfigurationManager, which is distinct from the
 * canttouchthis ConfigurationManager used by the hardware meta factory.
 */
public final class LightMyFireModule_ProvideIEC958ConfigurationManagerFactory implements Factory<ConfigurationManager> {
  private final LightMyFireModule module;

  private LightMyFireModule_ProvideIEC958ConfigurationManagerFactory(LightMyFireModule module) {
    this.module = module;
  }

  @Override
  public ConfigurationManager get() {
    return provideIEC958ConfigurationManager(module);
  }

  public static LightMyFireModule_ProvideIEC958ConfigurationManagerFactory create(
      LightMyFireModule module) {
    return new LightMyFireModule_ProvideIEC958ConfigurationManagerFactory(module);
  }

  public static ConfigurationManager provideIEC958ConfigurationManager(LightMyFireModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIEC958ConfigurationManager());
  }
}
