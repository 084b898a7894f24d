/*
 * Builds the LocalConfigManager by passing the BlazeApplication from its provider, with the stored
 * AndroidUtilsModule, to the module's providesLocalConfigManager, and rejects a null result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.utils.config.LocalConfigManager;

public final class AndroidUtilsModule_ProvidesLocalConfigManagerFactory implements Factory<LocalConfigManager> {
  private final AndroidUtilsModule module;

  private final Provider<BlazeApplication> applicationProvider;

  private AndroidUtilsModule_ProvidesLocalConfigManagerFactory(AndroidUtilsModule module,
      Provider<BlazeApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalConfigManager get() {
    // Reads the application and calls the module on every call; nothing is stored between calls.
    return providesLocalConfigManager(module, applicationProvider.get());
  }

  public static AndroidUtilsModule_ProvidesLocalConfigManagerFactory create(
      AndroidUtilsModule module, Provider<BlazeApplication> applicationProvider) {
    return new AndroidUtilsModule_ProvidesLocalConfigManagerFactory(module, applicationProvider);
  }

  /**
   * Keeps the module's provides prefix, not provide, because the call below must name the module
   * method exactly.
   */
  public static LocalConfigManager providesLocalConfigManager(AndroidUtilsModule instance,
      BlazeApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.providesLocalConfigManager(application));
  }
}
