/*
 * Produces the BlazePowerManager, the type DaggerInitializer_Factory takes through
 * powerManagerProvider, by asking the stored AndroidUtilsModule with the application read from the
 * provider.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.utils.BlazePowerManager;

public final class AndroidUtilsModule_ProvidePowerManagementManagerFactory implements Factory<BlazePowerManager> {
  private final AndroidUtilsModule module;

  private final Provider<BlazeApplication> applicationProvider;

  private AndroidUtilsModule_ProvidePowerManagementManagerFactory(AndroidUtilsModule module,
      Provider<BlazeApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BlazePowerManager get() {
    // Resolves the application afresh and calls the module each time; nothing is cached.
    return providePowerManagementManager(module, applicationProvider.get());
  }

  public static AndroidUtilsModule_ProvidePowerManagementManagerFactory create(
      AndroidUtilsModule module, Provider<BlazeApplication> applicationProvider) {
    return new AndroidUtilsModule_ProvidePowerManagementManagerFactory(module, applicationProvider);
  }

  /**
   * Shares its name with the module method providePowerManagementManager, which the call below
   * must match, though the returned type is BlazePowerManager; a null result throws
   * NullPointerException.
   */
  public static BlazePowerManager providePowerManagementManager(AndroidUtilsModule instance,
      BlazeApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.providePowerManagementManager(application));
  }
}
