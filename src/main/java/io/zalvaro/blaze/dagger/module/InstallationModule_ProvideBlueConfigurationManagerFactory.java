/*
 * Exposes InstallationModule.provideBlueConfigurationManager as a Factory with no other
 * dependencies. create() stores the module. Each get() hands the call to the static provider
 * method, which calls the module afresh.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blue.ConfigurationManager;

public final class InstallationModule_ProvideBlueConfigurationManagerFactory
    implements Factory<ConfigurationManager> {
  private final InstallationModule module;

  private InstallationModule_ProvideBlueConfigurationManagerFactory(InstallationModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so two get() calls invoke the module twice.
   */
  @Override
  public ConfigurationManager get() {
    return provideBlueConfigurationManager(module);
  }

  public static InstallationModule_ProvideBlueConfigurationManagerFactory create(InstallationModule module) {
    return new InstallationModule_ProvideBlueConfigurationManagerFactory(module);
  }

  /**
   * Returns io.zalvaro.blue.ConfigurationManager, not the imaslave4u type with the same simple name.
   * If the module returns null, this throws NullPointerException.
   */
  public static ConfigurationManager provideBlueConfigurationManager(InstallationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideBlueConfigurationManager());
  }
}
