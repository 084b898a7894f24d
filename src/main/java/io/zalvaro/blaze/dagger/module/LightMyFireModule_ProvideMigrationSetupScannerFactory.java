/*
 * Supplies a MigrationSetupScanner by calling LightMyFireModule.provideMigrationSetupScanner,
 * which takes no dependencies, anew on each get() call.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.lightmyfire.meta.setup.scan.MigrationSetupScanner;

public final class LightMyFireModule_ProvideMigrationSetupScannerFactory implements Factory<MigrationSetupScanner> {
  private final LightMyFireModule module;

  private LightMyFireModule_ProvideMigrationSetupScannerFactory(LightMyFireModule module) {
    this.module = module;
  }

  @Override
  public MigrationSetupScanner get() {
    return provideMigrationSetupScanner(module);
  }

  public static LightMyFireModule_ProvideMigrationSetupScannerFactory create(
      LightMyFireModule module) {
    return new LightMyFireModule_ProvideMigrationSetupScannerFactory(module);
  }

  public static MigrationSetupScanner provideMigrationSetupScanner(LightMyFireModule instance) {
    // A null result from the module method becomes a NullPointerException here instead of being
    // passed on to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideMigrationSetupScanner());
  }
}
