/*
 * Exposes the module's Twix client ConfigurationManager through a factory with no dependencies.
 * get calls provideTwixConfigurationManager on the stored module every time and throws a
 * NullPointerException if the module returns null.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.liveislife.twix.client.ConfigurationManager;

public final class LightMyFireModule_ProvideTwixConfigurationManagerFactory implements Factory<ConfigurationManager> {
  private final LightMyFireModule module;

  /**
   * Private; instances come from create, which wraps only the module.
   */
  private LightMyFireModule_ProvideTwixConfigurationManagerFactory(LightMyFireModule module) {
    this.module = module;
  }

  @Override
  public ConfigurationManager get() {
    return provideTwixConfigurationManager(module);
  }

  public static LightMyFireModule_ProvideTwixConfigurationManagerFactory create(
      LightMyFireModule module) {
    return new LightMyFireModule_ProvideTwixConfigurationManagerFactory(module);
  }

  public static ConfigurationManager provideTwixConfigurationManager(LightMyFireModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTwixConfigurationManager());
  }
}
