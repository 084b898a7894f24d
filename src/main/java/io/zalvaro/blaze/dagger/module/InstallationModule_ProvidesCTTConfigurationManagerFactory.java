/*
 * Supplies a canttouchthis ConfigurationManager, a different type from the underthebridge one with
 * the same simple name. Each get call goes through the static method to the held
 * InstallationModule.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.canttouchthis.ConfigurationManager;

public final class InstallationModule_ProvidesCTTConfigurationManagerFactory implements Factory<ConfigurationManager> {
  private final InstallationModule module;

  private InstallationModule_ProvidesCTTConfigurationManagerFactory(InstallationModule module) {
    this.module = module;
  }

  @Override
  public ConfigurationManager get() {
    // The factory keeps no instance of its own, so each call asks the module again.
    return providesCTTConfigurationManager(module);
  }

  public static InstallationModule_ProvidesCTTConfigurationManagerFactory create(
      InstallationModule module) {
    return new InstallationModule_ProvidesCTTConfigurationManagerFactory(module);
  }

  public static ConfigurationManager providesCTTConfigurationManager(InstallationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCTTConfigurationManager());
  }
}
