/*
 * Supplies GtpsManager by calling InstallationModule.provideGtpsManager on each get(), with no
 * other dependencies. The factory keeps no instance of its own.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.getthepartystarted.GtpsManager;

public final class InstallationModule_ProvideGtpsManagerFactory implements Factory<GtpsManager> {
  private final InstallationModule module;

  private InstallationModule_ProvideGtpsManagerFactory(InstallationModule module) {
    this.module = module;
  }

  @Override
  public GtpsManager get() {
    return provideGtpsManager(module);
  }

  public static InstallationModule_ProvideGtpsManagerFactory create(InstallationModule module) {
    return new InstallationModule_ProvideGtpsManagerFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null instead of passing the null to the
   * caller.
   */
  public static GtpsManager provideGtpsManager(InstallationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGtpsManager());
  }
}
