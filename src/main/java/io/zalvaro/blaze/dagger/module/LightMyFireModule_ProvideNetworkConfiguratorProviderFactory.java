/*
 * Supplies a NetworkConfiguratorProvider built by
 * LightMyFireModule.provideNetworkConfiguratorProvider from a SetupBleDeviceProvider. The static
 * create() wires the module and the BLE device provider together, and each get() resolves that
 * provider and calls the module method again.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.setup.connection.NetworkConfiguratorProvider;
import io.zalvaro.lightmyfire.ipcontrol.setup.connection.ble.SetupBleDeviceProvider;

public final class LightMyFireModule_ProvideNetworkConfiguratorProviderFactory implements Factory<NetworkConfiguratorProvider> {
  private final LightMyFireModule module;

  private final Provider<SetupBleDeviceProvider> setupBleDeviceProvider;

  private LightMyFireModule_ProvideNetworkConfiguratorProviderFactory(
      LightMyFireModule module,
      Provider<SetupBleDeviceProvider> setupBleDeviceProvider) {
    this.module = module;
    this.setupBleDeviceProvider = setupBleDeviceProvider;
  }

  @Override
  public NetworkConfiguratorProvider get() {
    // The SetupBleDeviceProvider is resolved on every get(), so a scoped or unscoped binding for
    // it decides whether repeated calls share one instance.
    return provideNetworkConfiguratorProvider(module, setupBleDeviceProvider.get());
  }

  public static LightMyFireModule_ProvideNetworkConfiguratorProviderFactory create(
      LightMyFireModule module,
      Provider<SetupBleDeviceProvider> setupBleDeviceProvider) {
    return new LightMyFireModule_ProvideNetworkConfiguratorProviderFactory(module, setupBleDeviceProvider);
  }

  public static NetworkConfiguratorProvider provideNetworkConfiguratorProvider(
      LightMyFireModule instance,
      SetupBleDeviceProvider setupBleDeviceProvider) {
    // Rejects a null return from the module with a NullPointerException, so the provided
    // NetworkConfiguratorProvider is always non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConfiguratorProvider(setupBleDeviceProvider));
  }
}
