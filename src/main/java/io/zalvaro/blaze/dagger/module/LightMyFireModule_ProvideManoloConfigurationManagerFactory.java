/*
 * Exposes LightMyFireModule.provideManoloConfigurationManager, which takes no inputs, as a Factory
 * of the ConfigurationManager from the liveislife.manolo.client package. The factory holds only
 * the module. get calls the static method, which invokes the module and throws a
 * NullPointerException if it returns null.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.liveislife.manolo.client.ConfigurationManager;

public final class LightMyFireModule_ProvideManoloConfigurationManagerFactory implements Factory<ConfigurationManager> {
  private final LightMyFireModule module;

  private LightMyFireModule_ProvideManoloConfigurationManagerFactory(LightMyFireModule module) {
    this.module = module;
  }

  @Override
  public ConfigurationManager get() {
    // With no providers to resolve, each call goes straight to the module method.
    return provideManoloConfigurationManager(module);
  }

  public static LightMyFireModule_ProvideManoloConfigurationManagerFactory create(
      LightMyFireModule module) {
    return new LightMyFireModule_ProvideManoloConfigurationManagerFactory(module);
  }

  public static ConfigurationManager provideManoloConfigurationManager(LightMyFireModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideManoloConfigurationManager());
  }
}
