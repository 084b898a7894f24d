/*
 * Combines four source-specific monitors, for IEC958, PacoV3, Paula and Twix, into one
 * MetaAuxConfigurationMonitor through LightMyFireModule.provideMetaMergedConfigurationMonitor.
 * create stores the module and the four providers. get resolves all four monitors in that fixed
 * order and passes them to the static method, which calls the module and rejects a null result.
 * The declared result is the general MetaAuxConfigurationMonitor type, so callers that ask for it
 * receive whatever the module builds from the four inputs.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.meta.source.aux.MetaAuxConfigurationMonitor;
import io.zalvaro.lightmyfire.meta.source.aux.MetaIEC958ConfigurationMonitor;
import io.zalvaro.lightmyfire.meta.source.aux.MetaPacoV3ConfigurationMonitor;
import io.zalvaro.lightmyfire.meta.source.aux.MetaPaulaConfigurationMonitor;
import io.zalvaro.lightmyfire.meta.source.aux.MetaTwixConfigurationMonitor;

/**
 * Holds only providers, never monitors, so nothing is built until get runs and each get builds
 * again.
 */
public final class LightMyFireModule_ProvideMetaMergedConfigurationMonitorFactory implements Factory<MetaAuxConfigurationMonitor> {
  private final LightMyFireModule module;

  private final Provider<MetaIEC958ConfigurationMonitor> ieC958ConfigurationMonitorProvider;

  private final Provider<MetaPacoV3ConfigurationMonitor> pacoV3ConfigurationMonitorProvider;

  private final Provider<MetaPaulaConfigurationMonitor> paulaConfigurationMonitorProvider;

  private final Provider<MetaTwixConfigurationMonitor> twixConfigurationMonitorProvider;

  private LightMyFireModule_ProvideMetaMergedConfigurationMonitorFactory(LightMyFireModule module,
      Provider<MetaIEC958ConfigurationMonitor> ieC958ConfigurationMonitorProvider,
      Provider<MetaPacoV3ConfigurationMonitor> pacoV3ConfigurationMonitorProvider,
      Provider<MetaPaulaConfigurationMonitor> paulaConfigurationMonitorProvider,
      Provider<MetaTwixConfigurationMonitor> twixConfigurationMonitorProvider) {
    this.module = module;
    this.ieC958ConfigurationMonitorProvider = ieC958ConfigurationMonitorProvider;
    this.pacoV3ConfigurationMonitorProvider = pacoV3ConfigurationMonitorProvider;
    this.paulaConfigurationMonitorProvider = paulaConfigurationMonitorProvider;
    this.twixConfigurationMonitorProvider = twixConfigurationMonitorProvider;
  }

  @Override
  public MetaAuxConfigurationMonitor get() {
    // All four providers are asked on every call, whatever the module then does with them. An
    // exception while resolving one stops the call before the module method runs, and later
    // providers are not reached: if the Paula provider throws, the Twix provider is never asked.
    return provideMetaMergedConfigurationMonitor(module, ieC958ConfigurationMonitorProvider.get(), pacoV3ConfigurationMonitorProvider.get(), paulaConfigurationMonitorProvider.get(), twixConfigurationMonitorProvider.get());
  }

  public static LightMyFireModule_ProvideMetaMergedConfigurationMonitorFactory create(
      LightMyFireModule module,
      Provider<MetaIEC958ConfigurationMonitor> ieC958ConfigurationMonitorProvider,
      Provider<MetaPacoV3ConfigurationMonitor> pacoV3ConfigurationMonitorProvider,
      Provider<MetaPaulaConfigurationMonitor> paulaConfigurationMonitorProvider,
      Provider<MetaTwixConfigurationMonitor> twixConfigurationMonitorProvider) {
    return new LightMyFireModule_ProvideMetaMergedConfigurationMonitorFactory(module, ieC958ConfigurationMonitorProvider, pacoV3ConfigurationMonitorProvider, paulaConfigurationMonitorProvider, twixConfigurationMonitorProvider);
  }

  /**
   * Each parameter has its own monitor type, so a call with misordered arguments fails to compile
   * rather than mixing the monitors up.
   */
  public static MetaAuxConfigurationMonitor provideMetaMergedConfigurationMonitor(
      LightMyFireModule instance, MetaIEC958ConfigurationMonitor ieC958ConfigurationMonitor,
      MetaPacoV3ConfigurationMonitor pacoV3ConfigurationMonitor,
      MetaPaulaConfigurationMonitor paulaConfigurationMonitor,
      MetaTwixConfigurationMonitor twixConfigurationMonitor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns a null merged
    // monitor.
    return Preconditions.checkNotNullFromProvides(instance.provideMetaMergedConfigurationMonitor(ieC958ConfigurationMonitor, pacoV3ConfigurationMonitor, paulaConfigurationMonitor, twixConfigurationMonitor));
  }
}
