/*
 * Supplies an ActivityMonitor from MyFavoriteThingsModule, fed with the BlazeApplication. get()
 * reads the application from its provider and delegates to the static provideActivityMonitor. That
 * method forwards to the module and fails with a NullPointerException on a null result. No
 * instance is kept here, so each get() calls the module anew.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.myfavoritethings.common.utils.ActivityMonitor;

public final class MyFavoriteThingsModule_ProvideActivityMonitorFactory implements Factory<ActivityMonitor> {
  private final MyFavoriteThingsModule module;

  private final Provider<BlazeApplication> applicationProvider;

  private MyFavoriteThingsModule_ProvideActivityMonitorFactory(MyFavoriteThingsModule module,
      Provider<BlazeApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivityMonitor get() {
    return provideActivityMonitor(module, applicationProvider.get());
  }

  /**
   * The only way to build this factory, since the constructor is private.
   */
  public static MyFavoriteThingsModule_ProvideActivityMonitorFactory create(
      MyFavoriteThingsModule module, Provider<BlazeApplication> applicationProvider) {
    return new MyFavoriteThingsModule_ProvideActivityMonitorFactory(module, applicationProvider);
  }

  public static ActivityMonitor provideActivityMonitor(MyFavoriteThingsModule instance,
      BlazeApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityMonitor(application));
  }
}
