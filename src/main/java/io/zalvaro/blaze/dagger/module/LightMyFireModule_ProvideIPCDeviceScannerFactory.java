/*
 * Builds an IPCSetupScanner from a DeviceScanner and an ipcontrol DeviceManager. get() resolves
 * both providers in that order and passes them to the module's provideIPCDeviceScanner, and the
 * static helper of the same name rejects a null result. Callers that already hold both values can
 * call that helper without creating a factory.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.lightmyfire.setup.scan.IPCSetupScanner;
import io.zalvaro.lightmyfire.topology.ipcontrol.DeviceManager;
import io.zalvaro.theblueprint.scanner.DeviceScanner;

import javax.inject.Provider;

public final class LightMyFireModule_ProvideIPCDeviceScannerFactory implements Factory<IPCSetupScanner> {
  private final LightMyFireModule module;

  private final Provider<DeviceScanner> bleDeviceScannerProvider;

  /**
   * This is the io.zalvaro.lightmyfire.topology.ipcontrol DeviceManager, not the
   * io.zalvaro.blaze.installation DeviceManager taken by
   * InstallationModule_ProvideTopologyManagerFactory.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  public LightMyFireModule_ProvideIPCDeviceScannerFactory(LightMyFireModule module,
      Provider<DeviceScanner> bleDeviceScannerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.module = module;
    this.bleDeviceScannerProvider = bleDeviceScannerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public IPCSetupScanner get() {
    return provideIPCDeviceScanner(module, bleDeviceScannerProvider.get(), deviceManagerProvider.get());
  }

  public static LightMyFireModule_ProvideIPCDeviceScannerFactory create(LightMyFireModule module,
      Provider<DeviceScanner> bleDeviceScannerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new LightMyFireModule_ProvideIPCDeviceScannerFactory(module, bleDeviceScannerProvider, deviceManagerProvider);
  }

  public static IPCSetupScanner provideIPCDeviceScanner(LightMyFireModule instance,
      DeviceScanner bleDeviceScanner, DeviceManager deviceManager) {
    // Only the returned scanner is null-checked; the two arguments reach the module as received.
    return Preconditions.checkNotNullFromProvides(instance.provideIPCDeviceScanner(bleDeviceScanner, deviceManager));
  }
}
