/*
 * Supplies an underthebridge ConfigurationManager by delegating to the held InstallationModule.
 * create wraps the module, and each get call forwards to the static method, which calls the module
 * and rejects a null result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.underthebridge.ConfigurationManager;

public final class InstallationModule_ProvideUnderTheBridgeConfigurationManagerFactory implements Factory<ConfigurationManager> {
  private final InstallationModule module;

  private InstallationModule_ProvideUnderTheBridgeConfigurationManagerFactory(InstallationModule module) {
    this.module = module;
  }

  @Override
  public ConfigurationManager get() {
    return provideUnderTheBridgeConfigurationManager(module);
  }

  public static InstallationModule_ProvideUnderTheBridgeConfigurationManagerFactory create(
      InstallationModule module) {
    return new InstallationModule_ProvideUnderTheBridgeConfigurationManagerFactory(module);
  }

  public static ConfigurationManager provideUnderTheBridgeConfigurationManager(
      InstallationModule instance) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException here
    // instead of at a later use.
    return Preconditions.checkNotNullFromProvides(instance.provideUnderTheBridgeConfigurationManager());
  }
}
