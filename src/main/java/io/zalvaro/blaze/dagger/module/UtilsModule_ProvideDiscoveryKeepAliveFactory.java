/*
 * Builds a DiscoveryKeepAlive for Dagger by resolving six dependencies from their providers and
 * passing them, with the UtilsModule instance, to the module's provideDiscoveryKeepAlive method.
 * create wires up the providers once. After that, every get() resolves all six providers again and
 * calls the static provideDiscoveryKeepAlive, which rejects a null result. The factory keeps no
 * instance of its own, so whether callers share one DiscoveryKeepAlive depends on the module
 * method and on any scoping the component adds.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.common.discovery.DiscoveryKeepAlive;
import io.zalvaro.lightmyfire.core.history.TopologyHistoryManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowser;
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager;
import io.zalvaro.myfavoritethings.common.utils.ActivityMonitor;

public final class UtilsModule_ProvideDiscoveryKeepAliveFactory implements Factory<DiscoveryKeepAlive> {
  private final UtilsModule module;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  private final Provider<IpControlBrowser> ipControlBrowserProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<TopologyHistoryManager> topologyHistoryManagerProvider;

  private final Provider<IPCSetupManager> setupManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  /**
   * Private so that instances come only from create. The providers are stored as given, with no
   * null checks here, and none is called until get().
   */
  private UtilsModule_ProvideDiscoveryKeepAliveFactory(UtilsModule module,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<IpControlBrowser> ipControlBrowserProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<TopologyHistoryManager> topologyHistoryManagerProvider,
      Provider<IPCSetupManager> setupManagerProvider,
      Provider<UpdateManager> updateManagerProvider) {
    this.module = module;
    this.activityMonitorProvider = activityMonitorProvider;
    this.ipControlBrowserProvider = ipControlBrowserProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.topologyHistoryManagerProvider = topologyHistoryManagerProvider;
    this.setupManagerProvider = setupManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
  }

  @Override
  public DiscoveryKeepAlive get() {
    // The six providers are resolved left to right in argument order, so a provider that throws
    // stops the later ones from being called.
    return provideDiscoveryKeepAlive(module, activityMonitorProvider.get(), ipControlBrowserProvider.get(), topologyManagerProvider.get(), topologyHistoryManagerProvider.get(), setupManagerProvider.get(), updateManagerProvider.get());
  }

  public static UtilsModule_ProvideDiscoveryKeepAliveFactory create(UtilsModule module,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<IpControlBrowser> ipControlBrowserProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<TopologyHistoryManager> topologyHistoryManagerProvider,
      Provider<IPCSetupManager> setupManagerProvider,
      Provider<UpdateManager> updateManagerProvider) {
    return new UtilsModule_ProvideDiscoveryKeepAliveFactory(module, activityMonitorProvider, ipControlBrowserProvider, topologyManagerProvider, topologyHistoryManagerProvider, setupManagerProvider, updateManagerProvider);
  }

  /**
   * Static so component code can call the module method directly with values it has already
   * resolved. The arguments must come in the order the module method declares them.
   */
  public static DiscoveryKeepAlive provideDiscoveryKeepAlive(UtilsModule instance,
      ActivityMonitor activityMonitor, IpControlBrowser ipControlBrowser,
      TopologyManager topologyManager, TopologyHistoryManager topologyHistoryManager,
      IPCSetupManager setupManager, UpdateManager updateManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // DiscoveryKeepAlive returned from here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideDiscoveryKeepAlive(activityMonitor, ipControlBrowser, topologyManager, topologyHistoryManager, setupManager, updateManager));
  }
}
