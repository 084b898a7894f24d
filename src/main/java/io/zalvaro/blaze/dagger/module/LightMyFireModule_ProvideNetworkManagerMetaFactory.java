/*
 * Supplies a NetworkManagerMeta from LightMyFireModule.provideNetworkManagerMeta, feeding it a
 * TopologyManagerMeta, a GtpsManager and the underthebridge ConfigurationManager. Three providers
 * are stored at creation and only asked for their values when get() runs, in a fixed order. Each
 * get() produces whatever the module method returns for that call.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.getthepartystarted.GtpsManager;
import io.zalvaro.lightmyfire.meta.network.NetworkManagerMeta;
import io.zalvaro.lightmyfire.meta.topology.TopologyManagerMeta;
import io.zalvaro.underthebridge.ConfigurationManager;

public final class LightMyFireModule_ProvideNetworkManagerMetaFactory implements Factory<NetworkManagerMeta> {
  private final LightMyFireModule module;

  private final Provider<TopologyManagerMeta> topologyManagerMetaProvider;

  private final Provider<GtpsManager> gtpsManagerProvider;

  /**
   * Holds the underthebridge ConfigurationManager, a different type from the liveislife client
   * ConfigurationManager classes used by other factories in this package; the field name
   * utbManager is kept as it stands.
   */
  private final Provider<ConfigurationManager> utbManagerProvider;

  private LightMyFireModule_ProvideNetworkManagerMetaFactory(
      LightMyFireModule module,
      Provider<TopologyManagerMeta> topologyManagerMetaProvider,
      Provider<GtpsManager> gtpsManagerProvider,
      Provider<ConfigurationManager> utbManagerProvider) {
    this.module = module;
    this.topologyManagerMetaProvider = topologyManagerMetaProvider;
    this.gtpsManagerProvider = gtpsManagerProvider;
    this.utbManagerProvider = utbManagerProvider;
  }

  @Override
  public NetworkManagerMeta get() {
    // Dependencies are pulled in argument order: topology, then GtpsManager, then the
    // configuration manager. A failure in an earlier provider stops the later ones from being
    // asked.
    return provideNetworkManagerMeta(module, topologyManagerMetaProvider.get(), gtpsManagerProvider.get(), utbManagerProvider.get());
  }

  public static LightMyFireModule_ProvideNetworkManagerMetaFactory create(
      LightMyFireModule module,
      Provider<TopologyManagerMeta> topologyManagerMetaProvider,
      Provider<GtpsManager> gtpsManagerProvider,
      Provider<ConfigurationManager> utbManagerProvider) {
    return new LightMyFireModule_ProvideNetworkManagerMetaFactory(module, topologyManagerMetaProvider, gtpsManagerProvider, utbManagerProvider);
  }

  public static NetworkManagerMeta provideNetworkManagerMeta(LightMyFireModule instance,
      TopologyManagerMeta topologyManagerMeta, GtpsManager gtpsManager,
      ConfigurationManager utbManager) {
    // Converts a null module result into a NullPointerException so the meta network manager is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkManagerMeta(topologyManagerMeta, gtpsManager, utbManager));
  }
}
