/*
 * Builds a MetaPaulaConfigurationMonitor by handing a ConfigurationManager to
 * LightMyFireModule.provideMetaPaulaConfigurationMonitor. create stores the module and one
 * provider. get resolves the manager and calls the static method, which runs the module and
 * rejects a null result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.meta.source.aux.MetaPaulaConfigurationMonitor;
import io.zalvaro.liveislife.paula.client.ConfigurationManager;

public final class LightMyFireModule_ProvideMetaPaulaConfigurationMonitorFactory implements Factory<MetaPaulaConfigurationMonitor> {
  private final LightMyFireModule module;

  /**
   * Typed with the liveislife.paula.client ConfigurationManager, which is distinct from the
   * same-named manolo and iec958 classes used by sibling factories.
   */
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private LightMyFireModule_ProvideMetaPaulaConfigurationMonitorFactory(LightMyFireModule module,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.module = module;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public MetaPaulaConfigurationMonitor get() {
    // The manager is fetched on each call, so no monitor is kept between calls.
    return provideMetaPaulaConfigurationMonitor(module, configurationManagerProvider.get());
  }

  public static LightMyFireModule_ProvideMetaPaulaConfigurationMonitorFactory create(
      LightMyFireModule module,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new LightMyFireModule_ProvideMetaPaulaConfigurationMonitorFactory(module, configurationManagerProvider);
  }

  public static MetaPaulaConfigurationMonitor provideMetaPaulaConfigurationMonitor(
      LightMyFireModule instance, ConfigurationManager configurationManager) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of returning.
    return Preconditions.checkNotNullFromProvides(instance.provideMetaPaulaConfigurationMonitor(configurationManager));
  }
}
