/*
 * Supplies a MetaPacoV3ConfigurationMonitor through
 * LightMyFireModule.providePacoV3ManoloConfigurationMonitor, using a pacov3 ConfigurationManager.
 * Each get() resolves the configuration manager from its provider and invokes the module method
 * again, with no caching here.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.meta.source.aux.MetaPacoV3ConfigurationMonitor;
import io.zalvaro.liveislife.pacov3.client.ConfigurationManager;

public final class LightMyFireModule_ProvidePacoV3ManoloConfigurationMonitorFactory implements Factory<MetaPacoV3ConfigurationMonitor> {
  private final LightMyFireModule module;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private LightMyFireModule_ProvidePacoV3ManoloConfigurationMonitorFactory(
      LightMyFireModule module,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.module = module;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public MetaPacoV3ConfigurationMonitor get() {
    // The ConfigurationManager provider is only consulted on get(), so constructing this factory
    // never builds the manager.
    return providePacoV3ManoloConfigurationMonitor(module, configurationManagerProvider.get());
  }

  public static LightMyFireModule_ProvidePacoV3ManoloConfigurationMonitorFactory create(
      LightMyFireModule module,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new LightMyFireModule_ProvidePacoV3ManoloConfigurationMonitorFactory(module, configurationManagerProvider);
  }

  public static MetaPacoV3ConfigurationMonitor providePacoV3ManoloConfigurationMonitor(
      LightMyFireModule instance,
      ConfigurationManager configurationManager) {
    // A null monitor from the module is reported as a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.providePacoV3ManoloConfigurationMonitor(configurationManager));
  }
}
