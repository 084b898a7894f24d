/*
 * Supplies an UpdateManagerIPC that the module builds from the ipcontrol DeviceManager, a
 * LocalConfigManager, the TopologyHistoryManager and the IpControlBrowser. get reads those four
 * providers in order and passes their values, with the module, to the static
 * provideUpdateManagerIPC. That method calls the module and turns a null result into a
 * NullPointerException. Because a TopologyHistoryManager is needed, each get also runs whatever
 * its provider does to produce one.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.history.TopologyHistoryManager;
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowser;
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager;
import io.zalvaro.lightmyfire.ipcontrol.update.UpdateManagerIPC;
import io.zalvaro.myfavoritethings.common.config.LocalConfigManager;

public final class LightMyFireModule_ProvideUpdateManagerIPCFactory implements Factory<UpdateManagerIPC> {
  private final LightMyFireModule module;

  /**
   * This is the ipcontrol.topology DeviceManager, the same type the TopologyManagerIPC factory
   * asks for, not the installation one.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<LocalConfigManager> localConfigManagerProvider;

  /**
   * Read only in get, so no TopologyHistoryManager is requested until an UpdateManagerIPC is
   * actually built.
   */
  private final Provider<TopologyHistoryManager> topologyHistoryManagerProvider;

  private final Provider<IpControlBrowser> ipControlBrowserProvider;

  private LightMyFireModule_ProvideUpdateManagerIPCFactory(
      LightMyFireModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<LocalConfigManager> localConfigManagerProvider,
      Provider<TopologyHistoryManager> topologyHistoryManagerProvider,
      Provider<IpControlBrowser> ipControlBrowserProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.localConfigManagerProvider = localConfigManagerProvider;
    this.topologyHistoryManagerProvider = topologyHistoryManagerProvider;
    this.ipControlBrowserProvider = ipControlBrowserProvider;
  }

  @Override
  public UpdateManagerIPC get() {
    // A provider that throws stops get at that point; the providers after it are not read and the
    // module is not called.
    return provideUpdateManagerIPC(
        module,
        deviceManagerProvider.get(),
        localConfigManagerProvider.get(),
        topologyHistoryManagerProvider.get(),
        ipControlBrowserProvider.get());
  }

  public static LightMyFireModule_ProvideUpdateManagerIPCFactory create(
      LightMyFireModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<LocalConfigManager> localConfigManagerProvider,
      Provider<TopologyHistoryManager> topologyHistoryManagerProvider,
      Provider<IpControlBrowser> ipControlBrowserProvider) {
    return new LightMyFireModule_ProvideUpdateManagerIPCFactory(
        module,
        deviceManagerProvider,
        localConfigManagerProvider,
        topologyHistoryManagerProvider,
        ipControlBrowserProvider);
  }

  /**
   * Static form that get delegates to; callers holding resolved values can use it directly and
   * still get the null check.
   */
  public static UpdateManagerIPC provideUpdateManagerIPC(
      LightMyFireModule instance,
      DeviceManager deviceManager,
      LocalConfigManager localConfigManager,
      TopologyHistoryManager topologyHistoryManager,
      IpControlBrowser ipControlBrowser) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideUpdateManagerIPC(
            deviceManager,
            localConfigManager,
            topologyHistoryManager,
            ipControlBrowser));
  }
}
