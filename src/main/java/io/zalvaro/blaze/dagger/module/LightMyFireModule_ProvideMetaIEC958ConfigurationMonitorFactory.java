/*
 * Builds a MetaIEC958ConfigurationMonitor from a ConfigurationManager using
 * LightMyFireModule.provideMetaIEC958ConfigurationMonitor. get resolves that ConfigurationManager
 * and passes it to the static provide method. That method calls the module and throws on a null
 * result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.meta.source.aux.MetaIEC958ConfigurationMonitor;
import io.zalvaro.liveislife.iec958.client.ConfigurationManager;

public final class LightMyFireModule_ProvideMetaIEC958ConfigurationMonitorFactory implements Factory<MetaIEC958ConfigurationMonitor> {
  private final LightMyFireModule module;

  /**
   * This ConfigurationManager is the one in the liveislife.iec958.client package; sibling
   * factories import same-named classes from other packages, so the import decides which manager
   * is wired in.
   */
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private LightMyFireModule_ProvideMetaIEC958ConfigurationMonitorFactory(LightMyFireModule module,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.module = module;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public MetaIEC958ConfigurationMonitor get() {
    return provideMetaIEC958ConfigurationMonitor(module, configurationManagerProvider.get());
  }

  public static LightMyFireModule_ProvideMetaIEC958ConfigurationMonitorFactory create(
      LightMyFireModule module,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new LightMyFireModule_ProvideMetaIEC958ConfigurationMonitorFactory(module, configurationManagerProvider);
  }

  public static MetaIEC958ConfigurationMonitor provideMetaIEC958ConfigurationMonitor(
      LightMyFireModule instance, ConfigurationManager configurationManager) {
    // checkNotNullFromProvides turns a null monitor from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMetaIEC958ConfigurationMonitor(configurationManager));
  }
}
