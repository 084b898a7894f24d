/*
 * Exposes InstallationModule.provideRoonMetadataManager as a Factory that needs no other
 * dependencies. create() binds the module, and get() hands the call straight to the static helper.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.roonraat.MetadataManager;

public final class InstallationModule_ProvideRoonMetadataManagerFactory
    implements Factory<MetadataManager> {
  /**
   * This is the only state the factory holds. It is set once in the constructor and reused for
   * every get().
   */
  private final InstallationModule module;

  private InstallationModule_ProvideRoonMetadataManagerFactory(InstallationModule module) {
    this.module = module;
  }

  @Override
  public MetadataManager get() {
    return provideRoonMetadataManager(module);
  }

  public static InstallationModule_ProvideRoonMetadataManagerFactory create(InstallationModule module) {
    return new InstallationModule_ProvideRoonMetadataManagerFactory(module);
  }

  /**
   * Returns io.zalvaro.roonraat.MetadataManager and calls the module on every request. If it returns
   * null, this throws NullPointerException.
   */
  public static MetadataManager provideRoonMetadataManager(InstallationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideRoonMetadataManager());
  }
}
