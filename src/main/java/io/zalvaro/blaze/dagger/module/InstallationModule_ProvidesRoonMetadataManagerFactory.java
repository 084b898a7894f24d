/*
 * Wraps an io.zalvaro.roonraat MetadataManager into a RoonMetadataManager: get() pulls the
 * MetadataManager from its provider and passes it to the module's providesRoonMetadataManager, and
 * the static helper null-checks what comes back.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.installation.RoonMetadataManager;
import io.zalvaro.roonraat.MetadataManager;

import javax.inject.Provider;

public final class InstallationModule_ProvidesRoonMetadataManagerFactory implements Factory<RoonMetadataManager> {
  private final InstallationModule module;

  /**
   * Queried once per get() call, so repeated calls may receive different MetadataManager objects
   * if the provider does not share one.
   */
  private final Provider<MetadataManager> metadataManagerProvider;

  public InstallationModule_ProvidesRoonMetadataManagerFactory(InstallationModule module,
      Provider<MetadataManager> metadataManagerProvider) {
    this.module = module;
    this.metadataManagerProvider = metadataManagerProvider;
  }

  @Override
  public RoonMetadataManager get() {
    return providesRoonMetadataManager(module, metadataManagerProvider.get());
  }

  public static InstallationModule_ProvidesRoonMetadataManagerFactory create(
      InstallationModule module, Provider<MetadataManager> metadataManagerProvider) {
    return new InstallationModule_ProvidesRoonMetadataManagerFactory(module, metadataManagerProvider);
  }

  public static RoonMetadataManager providesRoonMetadataManager(InstallationModule instance,
      MetadataManager metadataManager) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesRoonMetadataManager(metadataManager));
  }
}
