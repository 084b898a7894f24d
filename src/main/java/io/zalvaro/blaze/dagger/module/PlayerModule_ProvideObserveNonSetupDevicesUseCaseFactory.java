/*
 * Builds an ObserveNonSetupDevicesUseCase from an ipcontrol DeviceManager and a BlazeSetupManager.
 * get() resolves both providers, device manager first, and passes them to the module's
 * provideObserveNonSetupDevicesUseCase, and the static helper turns a null result into a
 * NullPointerException. Callers holding both values can use that helper directly.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.common.usecase.setup.ObserveNonSetupDevicesUseCase;
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager;
import io.zalvaro.lightmyfire.topology.ipcontrol.DeviceManager;

import javax.inject.Provider;

public final class PlayerModule_ProvideObserveNonSetupDevicesUseCaseFactory implements Factory<ObserveNonSetupDevicesUseCase> {
  private final PlayerModule module;

  /**
   * The same io.zalvaro.lightmyfire.topology.ipcontrol DeviceManager type that
   * LightMyFireModule_ProvideIPCDeviceScannerFactory consumes.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<BlazeSetupManager> blazeSetupManagerProvider;

  public PlayerModule_ProvideObserveNonSetupDevicesUseCaseFactory(PlayerModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<BlazeSetupManager> blazeSetupManagerProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.blazeSetupManagerProvider = blazeSetupManagerProvider;
  }

  @Override
  public ObserveNonSetupDevicesUseCase get() {
    // Both providers are asked anew on each call, and this class keeps no use case between calls.
    return provideObserveNonSetupDevicesUseCase(module, deviceManagerProvider.get(), blazeSetupManagerProvider.get());
  }

  public static PlayerModule_ProvideObserveNonSetupDevicesUseCaseFactory create(PlayerModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<BlazeSetupManager> blazeSetupManagerProvider) {
    return new PlayerModule_ProvideObserveNonSetupDevicesUseCaseFactory(module, deviceManagerProvider, blazeSetupManagerProvider);
  }

  public static ObserveNonSetupDevicesUseCase provideObserveNonSetupDevicesUseCase(
      PlayerModule instance, DeviceManager deviceManager, BlazeSetupManager blazeSetupManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideObserveNonSetupDevicesUseCase(deviceManager, blazeSetupManager));
  }
}
