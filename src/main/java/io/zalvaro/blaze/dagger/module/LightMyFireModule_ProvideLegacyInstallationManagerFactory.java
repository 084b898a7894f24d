/*
 * Turns a GtpsManager into a LegacyInstallationManager via
 * LightMyFireModule.provideLegacyInstallationManager. The private constructor leaves create as the
 * entry point. Each get fetches the GtpsManager from its provider and runs the module method
 * again, with no instance stored in the factory.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.getthepartystarted.GtpsManager;
import io.zalvaro.lightmyfire.core.installation.LegacyInstallationManager;

public final class LightMyFireModule_ProvideLegacyInstallationManagerFactory implements Factory<LegacyInstallationManager> {
  private final LightMyFireModule module;

  private final Provider<GtpsManager> gtpsManagerProvider;

  private LightMyFireModule_ProvideLegacyInstallationManagerFactory(LightMyFireModule module,
      Provider<GtpsManager> gtpsManagerProvider) {
    this.module = module;
    this.gtpsManagerProvider = gtpsManagerProvider;
  }

  @Override
  public LegacyInstallationManager get() {
    return provideLegacyInstallationManager(module, gtpsManagerProvider.get());
  }

  public static LightMyFireModule_ProvideLegacyInstallationManagerFactory create(
      LightMyFireModule module, Provider<GtpsManager> gtpsManagerProvider) {
    return new LightMyFireModule_ProvideLegacyInstallationManagerFactory(module, gtpsManagerProvider);
  }

  public static LegacyInstallationManager provideLegacyInstallationManager(LightMyFireModule instance,
      GtpsManager gtpsManager) {
    // Passes the module result through checkNotNullFromProvides, so a null return becomes a
    // NullPointerException here rather than later, in the code that uses the manager.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyInstallationManager(gtpsManager));
  }
}
