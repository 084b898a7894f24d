/*
 * Supplies a NetworkSetupScanner by handing a DeviceManager and an InstallationManager to
 * LightMyFireModule.provideNetworkSetupScanner. create() stores the two providers, and each get()
 * resolves them and calls the module method again. The result is one of the inputs that the merged
 * setup-scanner factory combines.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.installation.InstallationManager;
import io.zalvaro.lightmyfire.ipcontrol.setup.scan.NetworkSetupScanner;
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager;

public final class LightMyFireModule_ProvideNetworkSetupScannerFactory implements Factory<NetworkSetupScanner> {
  private final LightMyFireModule module;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private LightMyFireModule_ProvideNetworkSetupScannerFactory(
      LightMyFireModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<InstallationManager> installationManagerProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.installationManagerProvider = installationManagerProvider;
  }

  @Override
  public NetworkSetupScanner get() {
    // Both managers are fetched at call time, so a scanner built on a later call sees whatever
    // instances the providers return then.
    return provideNetworkSetupScanner(module, deviceManagerProvider.get(), installationManagerProvider.get());
  }

  public static LightMyFireModule_ProvideNetworkSetupScannerFactory create(
      LightMyFireModule module, Provider<DeviceManager> deviceManagerProvider,
      Provider<InstallationManager> installationManagerProvider) {
    return new LightMyFireModule_ProvideNetworkSetupScannerFactory(module, deviceManagerProvider, installationManagerProvider);
  }

  public static NetworkSetupScanner provideNetworkSetupScanner(LightMyFireModule instance,
      DeviceManager deviceManager, InstallationManager installationManager) {
    // Throws a NullPointerException instead of returning null when the module method yields no
    // scanner.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkSetupScanner(deviceManager, installationManager));
  }
}
