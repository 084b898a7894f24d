/*
 * Supplies the liveislife paula client ConfigurationManager by calling
 * LightMyFireModule.providePaulaConfigurationManager, which takes no dependencies, each time get()
 * runs.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.liveislife.paula.client.ConfigurationManager;

public final class LightMyFireModule_ProvidePaulaConfigurationManagerFactory implements Factory<ConfigurationManager> {
  private final LightMyFireModule module;

  private LightMyFireModule_ProvidePaulaConfigurationManagerFactory(LightMyFireModule module) {
    this.module = module;
  }

  @Override
  public ConfigurationManager get() {
    return providePaulaConfigurationManager(module);
  }

  public static LightMyFireModule_ProvidePaulaConfigurationManagerFactory create(
      LightMyFireModule module) {
    return new LightMyFireModule_ProvidePaulaConfigurationManagerFactory(module);
  }

  public static ConfigurationManager providePaulaConfigurationManager(LightMyFireModule instance) {
    // Throws a NullPointerException if the module hands back null, so callers always get an
    // instance.
    return Preconditions.checkNotNullFromProvides(instance.providePaulaConfigurationManager());
  }
}
