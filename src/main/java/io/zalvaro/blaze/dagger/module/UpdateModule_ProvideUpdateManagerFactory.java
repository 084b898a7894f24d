/*
 * Provides an UpdateManager built by UpdateModule from a BackgroundManager, the BlazeApplication,
 * an InstallationManager and a BlazePowerManager. The four providers are stored at construction
 * and only read inside get(), which resolves each once per call and forwards the values to the
 * static helper. The helper delegates to the module and throws NullPointerException if it returns
 * null, so this path never hands out a null UpdateManager.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.update.old.UpdateManager;
import io.zalvaro.blaze.utils.BlazePowerManager;
import io.zalvaro.blaze.utils.background.BackgroundManager;

import javax.inject.Provider;

public final class UpdateModule_ProvideUpdateManagerFactory implements Factory<UpdateManager> {
  private final UpdateModule module;

  private final Provider<BackgroundManager> backgroundManagerProvider;

  private final Provider<BlazeApplication> applicationProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<BlazePowerManager> powerManagerProvider;

  /**
   * A provider left null here only fails later, when get() dereferences it.
   */
  public UpdateModule_ProvideUpdateManagerFactory(UpdateModule module,
      Provider<BackgroundManager> backgroundManagerProvider,
      Provider<BlazeApplication> applicationProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<BlazePowerManager> powerManagerProvider) {
    this.module = module;
    this.backgroundManagerProvider = backgroundManagerProvider;
    this.applicationProvider = applicationProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.powerManagerProvider = powerManagerProvider;
  }

  @Override
  public UpdateManager get() {
    // No result is kept, so each call resolves all four dependencies again and invokes the module
    // anew.
    return provideUpdateManager(module, backgroundManagerProvider.get(), applicationProvider.get(), installationManagerProvider.get(), powerManagerProvider.get());
  }

  public static UpdateModule_ProvideUpdateManagerFactory create(UpdateModule module,
      Provider<BackgroundManager> backgroundManagerProvider,
      Provider<BlazeApplication> applicationProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<BlazePowerManager> powerManagerProvider) {
    return new UpdateModule_ProvideUpdateManagerFactory(module, backgroundManagerProvider, applicationProvider, installationManagerProvider, powerManagerProvider);
  }

  /**
   * Lets callers that already hold the four dependencies skip the providers.
   */
  public static UpdateManager provideUpdateManager(UpdateModule instance,
      BackgroundManager backgroundManager, BlazeApplication application,
      InstallationManager installationManager, BlazePowerManager powerManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateManager(backgroundManager, application, installationManager, powerManager));
  }
}
