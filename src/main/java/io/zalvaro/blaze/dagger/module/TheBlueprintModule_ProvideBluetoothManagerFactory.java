/*
 * Obtains a BluetoothManager from the stored TheBlueprintModule, using the BlazeApplication that
 * applicationProvider yields at get() time. The DeviceScanner factory in this package takes a
 * Provider<BluetoothManager> as its input, the same type this class produces.
 */
package io.zalvaro.blaze.dagger.module;

import android.bluetooth.BluetoothManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;

public final class TheBlueprintModule_ProvideBluetoothManagerFactory implements Factory<BluetoothManager> {
  private final TheBlueprintModule module;

  private final Provider<BlazeApplication> applicationProvider;

  private TheBlueprintModule_ProvideBluetoothManagerFactory(TheBlueprintModule module,
      Provider<BlazeApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BluetoothManager get() {
    // The application is looked up on every call; this class holds no BluetoothManager of its own.
    return provideBluetoothManager(module, applicationProvider.get());
  }

  public static TheBlueprintModule_ProvideBluetoothManagerFactory create(TheBlueprintModule module,
      Provider<BlazeApplication> applicationProvider) {
    return new TheBlueprintModule_ProvideBluetoothManagerFactory(module, applicationProvider);
  }

  public static BluetoothManager provideBluetoothManager(TheBlueprintModule instance,
      BlazeApplication application) {
    // If the module hands back null, checkNotNullFromProvides throws a NullPointerException
    // instead of returning it to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBluetoothManager(application));
  }
}
