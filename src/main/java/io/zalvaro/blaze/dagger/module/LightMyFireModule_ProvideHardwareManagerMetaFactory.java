/*
 * Assembles a HardwareManagerMeta from four collaborators through LightMyFireModule: a
 * TopologyManagerMeta, the ConfigurationManager and PowerManager from the canttouchthis package,
 * and a GtpsManager. create stores the module with one provider for each collaborator. Each get
 * resolves the four in that order and hands them to the static provide method, which calls the
 * module and rejects a null result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.canttouchthis.ConfigurationManager;
import io.zalvaro.canttouchthis.PowerManager;
import io.zalvaro.getthepartystarted.GtpsManager;
import io.zalvaro.lightmyfire.meta.hardware.HardwareManagerMeta;
import io.zalvaro.lightmyfire.meta.topology.TopologyManagerMeta;

public final class LightMyFireModule_ProvideHardwareManagerMetaFactory implements Factory<HardwareManagerMeta> {
  private final LightMyFireModule module;

  private final Provider<TopologyManagerMeta> topologyManagerMetaProvider;

  /**
   * This ConfigurationManager is the canttouchthis type, not the iec958 client
   * ConfigurationManager supplied elsewhere in this package. The import decides which one is
   * injected here.
   */
  private final Provider<ConfigurationManager> cttManagerProvider;

  private final Provider<PowerManager> cttPowerManagerProvider;

  private final Provider<GtpsManager> gtpsManagerProvider;

  private LightMyFireModule_ProvideHardwareManagerMetaFactory(LightMyFireModule module,
      Provider<TopologyManagerMeta> topologyManagerMetaProvider,
      Provider<ConfigurationManager> cttManagerProvider,
      Provider<PowerManager> cttPowerManagerProvider,
      Provider<GtpsManager> gtpsManagerProvider) {
    this.module = module;
    this.topologyManagerMetaProvider = topologyManagerMetaProvider;
    this.cttManagerProvider = cttManagerProvider;
    this.cttPowerManagerProvider = cttPowerManagerProvider;
    this.gtpsManagerProvider = gtpsManagerProvider;
  }

  @Override
  public HardwareManagerMeta get() {
    // Arguments are evaluated left to right, so the topology manager is requested first and the
    // GtpsManager last. If one provider throws, the later ones are never asked.
    return provideHardwareManagerMeta(module, topologyManagerMetaProvider.get(), cttManagerProvider.get(), cttPowerManagerProvider.get(), gtpsManagerProvider.get());
  }

  public static LightMyFireModule_ProvideHardwareManagerMetaFactory create(LightMyFireModule module,
      Provider<TopologyManagerMeta> topologyManagerMetaProvider,
      Provider<ConfigurationManager> cttManagerProvider,
      Provider<PowerManager> cttPowerManagerProvider,
      Provider<GtpsManager> gtpsManagerProvider) {
    return new LightMyFireModule_ProvideHardwareManagerMetaFactory(module, topologyManagerMetaProvider, cttManagerProvider, cttPowerManagerProvider, gtpsManagerProvider);
  }

  /**
   * Callers that already hold all four values can call this directly and skip the providers.
   */
  public static HardwareManagerMeta provideHardwareManagerMeta(LightMyFireModule instance,
      TopologyManagerMeta topologyManagerMeta, ConfigurationManager cttManager,
      PowerManager cttPowerManager, GtpsManager gtpsManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideHardwareManagerMeta(topologyManagerMeta, cttManager, cttPowerManager, gtpsManager));
  }
}
