/*
 * Exposes InstallationModule.provideIMASlave4UConfigManager as a Factory that needs nothing
 * besides the module. create() stores the module, and each get() calls the static helper, which
 * calls the module again.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.imaslave4u.ConfigurationManager;

public final class InstallationModule_ProvideIMASlave4UConfigManagerFactory
    implements Factory<ConfigurationManager> {
  private final InstallationModule module;

  private InstallationModule_ProvideIMASlave4UConfigManagerFactory(InstallationModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module, and no instance is held between calls.
   */
  @Override
  public ConfigurationManager get() {
    return provideIMASlave4UConfigManager(module);
  }

  public static InstallationModule_ProvideIMASlave4UConfigManagerFactory create(InstallationModule module) {
    return new InstallationModule_ProvideIMASlave4UConfigManagerFactory(module);
  }

  /**
   * Returns io.zalvaro.imaslave4u.ConfigurationManager, not the blue type with the same simple name.
   * If the module returns null, this throws NullPointerException.
   */
  public static ConfigurationManager provideIMASlave4UConfigManager(InstallationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideIMASlave4UConfigManager());
  }
}
