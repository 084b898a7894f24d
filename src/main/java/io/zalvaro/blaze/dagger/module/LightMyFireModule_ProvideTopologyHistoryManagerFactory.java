/*
 * Assembles a TopologyHistoryManager from five collaborators: TopologyManager, NetworkManager,
 * TopologyHistoryDatabase, WakeOnLan and IpControlBrowser. create stores the module and one
 * provider for each collaborator. get reads all five providers in that order and hands their
 * values to the static provideTopologyHistoryManager, which calls the module and rejects a null
 * result with a NullPointerException. Nothing is cached, so each get repeats the whole sequence.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.android.history.TopologyHistoryDatabase;
import io.zalvaro.lightmyfire.core.common.wakeonlan.WakeOnLan;
import io.zalvaro.lightmyfire.core.history.TopologyHistoryManager;
import io.zalvaro.lightmyfire.core.network.NetworkManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowser;

public final class LightMyFireModule_ProvideTopologyHistoryManagerFactory implements Factory<TopologyHistoryManager> {
  private final LightMyFireModule module;

  /**
   * Read only inside get, so a TopologyManager is requested each time a history manager is built,
   * not once when the factory is made.
   */
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<TopologyHistoryDatabase> topologyHistoryDatabaseProvider;

  private final Provider<WakeOnLan> wakeOnLanProvider;

  private final Provider<IpControlBrowser> ipControlBrowserProvider;

  private LightMyFireModule_ProvideTopologyHistoryManagerFactory(
      LightMyFireModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<TopologyHistoryDatabase> topologyHistoryDatabaseProvider,
      Provider<WakeOnLan> wakeOnLanProvider,
      Provider<IpControlBrowser> ipControlBrowserProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.topologyHistoryDatabaseProvider = topologyHistoryDatabaseProvider;
    this.wakeOnLanProvider = wakeOnLanProvider;
    this.ipControlBrowserProvider = ipControlBrowserProvider;
  }

  @Override
  public TopologyHistoryManager get() {
    // All five providers are read before the module is called; if one of them throws, no later
    // provider is read and no TopologyHistoryManager is made.
    return provideTopologyHistoryManager(
        module,
        topologyManagerProvider.get(),
        networkManagerProvider.get(),
        topologyHistoryDatabaseProvider.get(),
        wakeOnLanProvider.get(),
        ipControlBrowserProvider.get());
  }

  public static LightMyFireModule_ProvideTopologyHistoryManagerFactory create(
      LightMyFireModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<TopologyHistoryDatabase> topologyHistoryDatabaseProvider,
      Provider<WakeOnLan> wakeOnLanProvider,
      Provider<IpControlBrowser> ipControlBrowserProvider) {
    return new LightMyFireModule_ProvideTopologyHistoryManagerFactory(
        module,
        topologyManagerProvider,
        networkManagerProvider,
        topologyHistoryDatabaseProvider,
        wakeOnLanProvider,
        ipControlBrowserProvider);
  }

  /**
   * Static entry that accepts resolved values, so code that already holds them can skip the
   * providers; the null check on the module's result happens only here.
   */
  public static TopologyHistoryManager provideTopologyHistoryManager(
      LightMyFireModule instance,
      TopologyManager topologyManager,
      NetworkManager networkManager,
      TopologyHistoryDatabase topologyHistoryDatabase,
      WakeOnLan wakeOnLan,
      IpControlBrowser ipControlBrowser) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTopologyHistoryManager(
            topologyManager,
            networkManager,
            topologyHistoryDatabase,
            wakeOnLan,
            ipControlBrowser));
  }
}
