/*
 * Supplies a single SetupScanner of SetupDevice that LightMyFireModule.provideSetupScannerMerged
 * builds from four separate scanners: BLE, network, legacy network and migration. The factory
 * keeps one provider per scanner and, on each get(), resolves all four in that order and passes
 * them together to the module method. How the scanners are merged lives in the module method. This
 * factory only gathers the inputs and rejects a null result. Every get() resolves all four
 * providers again, so an unscoped scanner binding yields a new scanner for each merged result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.setup.scan.SetupDevice;
import io.zalvaro.lightmyfire.core.setup.scan.SetupScanner;
import io.zalvaro.lightmyfire.ipcontrol.setup.scan.BleSetupScanner;
import io.zalvaro.lightmyfire.ipcontrol.setup.scan.NetworkSetupScanner;
import io.zalvaro.lightmyfire.meta.setup.scan.MigrationSetupScanner;
import io.zalvaro.lightmyfire.meta.setup.scan.NetworkLegacySetupScanner;

/**
 * Exposed as the generic SetupScanner of SetupDevice, so consumers depend on the merged interface
 * rather than on any single scanner type.
 */
public final class LightMyFireModule_ProvideSetupScannerMergedFactory implements Factory<SetupScanner<SetupDevice>> {
  private final LightMyFireModule module;

  private final Provider<BleSetupScanner> bleSetupScannerProvider;

  private final Provider<NetworkSetupScanner> networkSetupScannerProvider;

  /**
   * Named legacySetupScannerProvider, but it supplies the NetworkLegacySetupScanner type.
   */
  private final Provider<NetworkLegacySetupScanner> legacySetupScannerProvider;

  private final Provider<MigrationSetupScanner> migrationSetupScannerProvider;

  private LightMyFireModule_ProvideSetupScannerMergedFactory(
      LightMyFireModule module,
      Provider<BleSetupScanner> bleSetupScannerProvider,
      Provider<NetworkSetupScanner> networkSetupScannerProvider,
      Provider<NetworkLegacySetupScanner> legacySetupScannerProvider,
      Provider<MigrationSetupScanner> migrationSetupScannerProvider) {
    this.module = module;
    this.bleSetupScannerProvider = bleSetupScannerProvider;
    this.networkSetupScannerProvider = networkSetupScannerProvider;
    this.legacySetupScannerProvider = legacySetupScannerProvider;
    this.migrationSetupScannerProvider = migrationSetupScannerProvider;
  }

  @Override
  public SetupScanner<SetupDevice> get() {
    // The four scanners are obtained left to right: BLE, network, legacy, migration. If one
    // provider throws, the ones after it are not asked, and no merged scanner is built.
    return provideSetupScannerMerged(module, bleSetupScannerProvider.get(), networkSetupScannerProvider.get(), legacySetupScannerProvider.get(), migrationSetupScannerProvider.get());
  }

  public static LightMyFireModule_ProvideSetupScannerMergedFactory create(
      LightMyFireModule module,
      Provider<BleSetupScanner> bleSetupScannerProvider,
      Provider<NetworkSetupScanner> networkSetupScannerProvider,
      Provider<NetworkLegacySetupScanner> legacySetupScannerProvider,
      Provider<MigrationSetupScanner> migrationSetupScannerProvider) {
    // The four providers must be given in the same order as the constructor parameters. Since the
    // BLE and network scanners are different types, the compiler catches a swap between them.
    return new LightMyFireModule_ProvideSetupScannerMergedFactory(module, bleSetupScannerProvider, networkSetupScannerProvider, legacySetupScannerProvider, migrationSetupScannerProvider);
  }

  public static SetupScanner<SetupDevice> provideSetupScannerMerged(LightMyFireModule instance,
      BleSetupScanner bleSetupScanner, NetworkSetupScanner networkSetupScanner,
      NetworkLegacySetupScanner legacySetupScanner,
      MigrationSetupScanner migrationSetupScanner) {
    // Throws a NullPointerException if provideSetupScannerMerged returns null, so a merged scanner
    // is always present when this succeeds.
    return Preconditions.checkNotNullFromProvides(instance.provideSetupScannerMerged(bleSetupScanner, networkSetupScanner, legacySetupScanner, migrationSetupScanner));
  }
}
