/*
 * Builds a MetaManoloConfigurationMonitor by passing a ConfigurationManager to
 * LightMyFireModule.provideMetaManoloConfigurationMonitor. create stores the module and one
 * provider. get resolves the manager and calls the static method, which throws if the module
 * returns null.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.meta.source.aux.MetaManoloConfigurationMonitor;
import io.zalvaro.liveislife.manolo.client.ConfigurationManager;

public final class LightMyFireModule_ProvideMetaManoloConfigurationMonitorFactory implements Factory<MetaManoloConfigurationMonitor> {
  private final LightMyFireModule module;

  /**
   * Typed with the liveislife.manolo.client ConfigurationManager, the same type that
   * LightMyFireModule_ProvideManoloConfigurationManagerFactory supplies, not the same-named iec958
   * or paula classes.
   */
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private LightMyFireModule_ProvideMetaManoloConfigurationMonitorFactory(LightMyFireModule module,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.module = module;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public MetaManoloConfigurationMonitor get() {
    // The manager is resolved anew on every call, and the factory stores no monitor.
    return provideMetaManoloConfigurationMonitor(module, configurationManagerProvider.get());
  }

  public static LightMyFireModule_ProvideMetaManoloConfigurationMonitorFactory create(
      LightMyFireModule module,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new LightMyFireModule_ProvideMetaManoloConfigurationMonitorFactory(module, configurationManagerProvider);
  }

  public static MetaManoloConfigurationMonitor provideMetaManoloConfigurationMonitor(
      LightMyFireModule instance, ConfigurationManager configurationManager) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMetaManoloConfigurationMonitor(configurationManager));
  }
}
