/*
 * Supplies an AccessorySettingsPresenter from a HostMonitor and a BlazeTopologyManager. Each get()
 * obtains the monitor first and then the topology manager, passes both to the module's
 * providesAccessorySettingsPresenter, and returns the result after a non-null check.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsPresenter;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.whatsup.HostMonitor;

import javax.inject.Provider;

public final class PlayerModule_ProvidesAccessorySettingsPresenterFactory implements Factory<AccessorySettingsPresenter> {
  private final PlayerModule module;

  /**
   * Listed before the topology manager. That order is kept in the constructor, in create() and in
   * the module call.
   */
  private final Provider<HostMonitor> hostMonitorProvider;

  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  public PlayerModule_ProvidesAccessorySettingsPresenterFactory(PlayerModule module,
      Provider<HostMonitor> hostMonitorProvider,
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    this.module = module;
    this.hostMonitorProvider = hostMonitorProvider;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public AccessorySettingsPresenter get() {
    // Both providers are queried on every call, so this factory does no caching. An exception from
    // hostMonitorProvider stops the call before the topology manager is requested.
    return providesAccessorySettingsPresenter(module, hostMonitorProvider.get(), topologyManagerProvider.get());
  }

  public static PlayerModule_ProvidesAccessorySettingsPresenterFactory create(PlayerModule module,
      Provider<HostMonitor> hostMonitorProvider,
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    return new PlayerModule_ProvidesAccessorySettingsPresenterFactory(module, hostMonitorProvider, topologyManagerProvider);
  }

  public static AccessorySettingsPresenter providesAccessorySettingsPresenter(PlayerModule instance,
      HostMonitor hostMonitor, BlazeTopologyManager topologyManager) {
    // A null result from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesAccessorySettingsPresenter(hostMonitor, topologyManager));
  }
}
