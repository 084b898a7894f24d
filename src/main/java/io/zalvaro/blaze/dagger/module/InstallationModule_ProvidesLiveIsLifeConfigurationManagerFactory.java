/*
 * Supplies a LiveIsLifeConfigManager by calling the module's
 * providesLiveIsLifeConfigurationManager, which takes no arguments; each get() repeats the call,
 * and this class keeps no instance.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.installation.LiveIsLifeConfigManager;

public final class InstallationModule_ProvidesLiveIsLifeConfigurationManagerFactory implements Factory<LiveIsLifeConfigManager> {
  private final InstallationModule module;

  public InstallationModule_ProvidesLiveIsLifeConfigurationManagerFactory(
      InstallationModule module) {
    this.module = module;
  }

  @Override
  public LiveIsLifeConfigManager get() {
    return providesLiveIsLifeConfigurationManager(module);
  }

  public static InstallationModule_ProvidesLiveIsLifeConfigurationManagerFactory create(
      InstallationModule module) {
    return new InstallationModule_ProvidesLiveIsLifeConfigurationManagerFactory(module);
  }

  public static LiveIsLifeConfigManager providesLiveIsLifeConfigurationManager(
      InstallationModule instance) {
    // Converts a null return from the module into a NullPointerException rather than passing null
    // to callers.
    return Preconditions.checkNotNullFromProvides(instance.providesLiveIsLifeConfigurationManager());
  }
}
