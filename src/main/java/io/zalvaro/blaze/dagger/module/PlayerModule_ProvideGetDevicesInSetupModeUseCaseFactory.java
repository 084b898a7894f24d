/*
 * Supplies a GetDevicesInSetupModeUseCase that PlayerModule builds from a DeviceManager, an
 * InstallationManager and a BlazeSetupManager. get() asks each of the three providers for its
 * value and passes the results to the static provideGetDevicesInSetupModeUseCase. That method
 * forwards to the module and turns a null result into a NullPointerException. The factory stores
 * no use case, so each get() calls the module afresh, and whether the managers are shared depends
 * on how their providers were bound.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.common.usecase.setup.GetDevicesInSetupModeUseCase;
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager;
import io.zalvaro.lightmyfire.core.installation.InstallationManager;
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager;

public final class PlayerModule_ProvideGetDevicesInSetupModeUseCaseFactory implements Factory<GetDevicesInSetupModeUseCase> {
  private final PlayerModule module;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<BlazeSetupManager> blazeSetupManagerProvider;

  private PlayerModule_ProvideGetDevicesInSetupModeUseCaseFactory(PlayerModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<BlazeSetupManager> blazeSetupManagerProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.blazeSetupManagerProvider = blazeSetupManagerProvider;
  }

  /**
   * Lookups run left to right: devices, then installation, then setup manager. If any provider
   * throws, the later ones are not asked and the module is not called.
   */
  @Override
  public GetDevicesInSetupModeUseCase get() {
    return provideGetDevicesInSetupModeUseCase(module, deviceManagerProvider.get(), installationManagerProvider.get(), blazeSetupManagerProvider.get());
  }

  public static PlayerModule_ProvideGetDevicesInSetupModeUseCaseFactory create(PlayerModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<BlazeSetupManager> blazeSetupManagerProvider) {
    return new PlayerModule_ProvideGetDevicesInSetupModeUseCaseFactory(module, deviceManagerProvider, installationManagerProvider, blazeSetupManagerProvider);
  }

  /**
   * Static entry point taking the three managers directly. It applies the same null check as
   * get(), so a module returning null fails here too.
   */
  public static GetDevicesInSetupModeUseCase provideGetDevicesInSetupModeUseCase(
      PlayerModule instance, DeviceManager deviceManager, InstallationManager installationManager,
      BlazeSetupManager blazeSetupManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetDevicesInSetupModeUseCase(deviceManager, installationManager, blazeSetupManager));
  }
}
