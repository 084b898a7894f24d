/*
 * Produces a DeviceScanner from a BluetoothManager that it pulls from bluetoothManagerProvider on
 * each get() and passes to the stored TheBlueprintModule. It depends on BluetoothManager rather
 * than on the application, so a BluetoothManager binding must be available wherever this factory
 * is built.
 */
package io.zalvaro.blaze.dagger.module;

import android.bluetooth.BluetoothManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.theblueprint.scanner.DeviceScanner;

public final class TheBlueprintModule_ProvideDeviceScannerFactory implements Factory<DeviceScanner> {
  private final TheBlueprintModule module;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private TheBlueprintModule_ProvideDeviceScannerFactory(TheBlueprintModule module,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    this.module = module;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
  }

  @Override
  public DeviceScanner get() {
    // The BluetoothManager is fetched first; if that provider throws, the module method is never
    // reached.
    return provideDeviceScanner(module, bluetoothManagerProvider.get());
  }

  public static TheBlueprintModule_ProvideDeviceScannerFactory create(TheBlueprintModule module,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    return new TheBlueprintModule_ProvideDeviceScannerFactory(module, bluetoothManagerProvider);
  }

  public static DeviceScanner provideDeviceScanner(TheBlueprintModule instance,
      BluetoothManager bluetoothManager) {
    // A null DeviceScanner from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceScanner(bluetoothManager));
  }
}
