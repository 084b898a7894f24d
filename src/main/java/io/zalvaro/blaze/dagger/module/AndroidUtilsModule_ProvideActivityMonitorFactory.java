/*
 * Creates the io.zalvaro.blaze.utils ActivityMonitor from the BlazeApplication: get reads the
 * application from its provider and passes it, with the stored AndroidUtilsModule, to the static
 * provideActivityMonitor, which calls the module method and throws if it returns null.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.utils.ActivityMonitor;

/**
 * Provides io.zalvaro.blaze.utils.ActivityMonitor, not the myfavoritethings ActivityMonitor that the
 * connectivity factory consumes.
 */
public final class AndroidUtilsModule_ProvideActivityMonitorFactory implements Factory<ActivityMonitor> {
  /**
   * The module the call is made on; stored because provideActivityMonitor is an instance method of
   * it.
   */
  private final AndroidUtilsModule module;

  private final Provider<BlazeApplication> applicationProvider;

  private AndroidUtilsModule_ProvideActivityMonitorFactory(AndroidUtilsModule module,
      Provider<BlazeApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivityMonitor get() {
    return provideActivityMonitor(module, applicationProvider.get());
  }

  public static AndroidUtilsModule_ProvideActivityMonitorFactory create(AndroidUtilsModule module,
      Provider<BlazeApplication> applicationProvider) {
    return new AndroidUtilsModule_ProvideActivityMonitorFactory(module, applicationProvider);
  }

  /**
   * Static so code holding the module and application can get a monitor without building a
   * factory.
   */
  public static ActivityMonitor provideActivityMonitor(AndroidUtilsModule instance,
      BlazeApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityMonitor(application));
  }
}
