/*
 * Hands out a DeviceManager that LightMyFireModule builds from an IpControlClientManager. create
 * wraps the module and the client-manager provider. Each get resolves that provider and then calls
 * the static method, which calls the module and rejects a null result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClientManager;
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager;

public final class LightMyFireModule_ProvideDeviceManagerFactory implements Factory<DeviceManager> {
  private final LightMyFireModule module;

  private final Provider<IpControlClientManager> ipControlClientManagerProvider;

  private LightMyFireModule_ProvideDeviceManagerFactory(LightMyFireModule module,
      Provider<IpControlClientManager> ipControlClientManagerProvider) {
    this.module = module;
    this.ipControlClientManagerProvider = ipControlClientManagerProvider;
  }

  @Override
  public DeviceManager get() {
    // The client manager is fetched again on every call, and this factory keeps nothing between
    // calls.
    return provideDeviceManager(module, ipControlClientManagerProvider.get());
  }

  public static LightMyFireModule_ProvideDeviceManagerFactory create(LightMyFireModule module,
      Provider<IpControlClientManager> ipControlClientManagerProvider) {
    return new LightMyFireModule_ProvideDeviceManagerFactory(module, ipControlClientManagerProvider);
  }

  /**
   * The method is static, so code that already holds a client manager can build the device manager
   * without a factory instance.
   */
  public static DeviceManager provideDeviceManager(LightMyFireModule instance,
      IpControlClientManager ipControlClientManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceManager(ipControlClientManager));
  }
}
