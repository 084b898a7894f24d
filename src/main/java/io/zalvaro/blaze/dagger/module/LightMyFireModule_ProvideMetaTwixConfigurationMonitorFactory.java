/*
 * Supplies a MetaTwixConfigurationMonitor by delegating to
 * LightMyFireModule.provideMetaTwixConfigurationMonitor with a ConfigurationManager from the
 * liveislife twix client. Each get() call pulls a ConfigurationManager from its provider and runs
 * the module method again, so any reuse of the monitor depends on how the caller of create() wraps
 * this factory.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.meta.source.aux.MetaTwixConfigurationMonitor;
import io.zalvaro.liveislife.twix.client.ConfigurationManager;

public final class LightMyFireModule_ProvideMetaTwixConfigurationMonitorFactory implements Factory<MetaTwixConfigurationMonitor> {
  private final LightMyFireModule module;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private LightMyFireModule_ProvideMetaTwixConfigurationMonitorFactory(
      LightMyFireModule module,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.module = module;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public MetaTwixConfigurationMonitor get() {
    // The ConfigurationManager is requested only here, not in the constructor, so building the
    // factory never forces that dependency to be created early.
    return provideMetaTwixConfigurationMonitor(module, configurationManagerProvider.get());
  }

  public static LightMyFireModule_ProvideMetaTwixConfigurationMonitorFactory create(
      LightMyFireModule module,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new LightMyFireModule_ProvideMetaTwixConfigurationMonitorFactory(module, configurationManagerProvider);
  }

  public static MetaTwixConfigurationMonitor provideMetaTwixConfigurationMonitor(
      LightMyFireModule instance,
      ConfigurationManager configurationManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideMetaTwixConfigurationMonitor(configurationManager));
  }
}
