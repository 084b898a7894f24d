/*
 * Builds the ipcontrol BleSetupScanner on top of a theblueprint DeviceScanner through
 * LightMyFireModule. Each get call resolves the scanner from its Provider, and the static method
 * passes it to the module and throws NullPointerException if the module returns null.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.setup.scan.BleSetupScanner;
import io.zalvaro.theblueprint.scanner.DeviceScanner;

public final class LightMyFireModule_ProvideBleSetupScannerFactory implements Factory<BleSetupScanner> {
  private final LightMyFireModule module;

  /**
   * Resolved on each get, so a failure while building the DeviceScanner shows up there and not in
   * create.
   */
  private final Provider<DeviceScanner> deviceScannerProvider;

  private LightMyFireModule_ProvideBleSetupScannerFactory(LightMyFireModule module,
      Provider<DeviceScanner> deviceScannerProvider) {
    this.module = module;
    this.deviceScannerProvider = deviceScannerProvider;
  }

  @Override
  public BleSetupScanner get() {
    return provideBleSetupScanner(module, deviceScannerProvider.get());
  }

  public static LightMyFireModule_ProvideBleSetupScannerFactory create(LightMyFireModule module,
      Provider<DeviceScanner> deviceScannerProvider) {
    return new LightMyFireModule_ProvideBleSetupScannerFactory(module, deviceScannerProvider);
  }

  public static BleSetupScanner provideBleSetupScanner(LightMyFireModule instance,
      DeviceScanner deviceScanner) {
    // The module receives the scanner exactly as the provider returned it.
    return Preconditions.checkNotNullFromProvides(instance.provideBleSetupScanner(deviceScanner));
  }
}
