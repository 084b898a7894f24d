/*
 * Supplies a PermissionManager built by MyFavoriteThingsModule from the BlazeApplication and an
 * ActivityMonitor. get() resolves both inputs through their providers and passes them to the
 * static providePermissionManager. That method forwards to the module and turns a null result into
 * a NullPointerException. Nothing is cached, so every get() runs the module again with freshly
 * fetched inputs.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.myfavoritethings.common.utils.ActivityMonitor;
import io.zalvaro.myfavoritethings.permission.PermissionManager;

public final class MyFavoriteThingsModule_ProvidePermissionManagerFactory implements Factory<PermissionManager> {
  private final MyFavoriteThingsModule module;

  private final Provider<BlazeApplication> applicationProvider;

  /**
   * The ActivityMonitor arrives through its own provider, so whether it is shared with other
   * consumers is decided outside this factory.
   */
  private final Provider<ActivityMonitor> activityMonitorProvider;

  private MyFavoriteThingsModule_ProvidePermissionManagerFactory(MyFavoriteThingsModule module,
      Provider<BlazeApplication> applicationProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.activityMonitorProvider = activityMonitorProvider;
  }

  /**
   * The application is fetched before the activity monitor. If either lookup throws, the module is
   * not called.
   */
  @Override
  public PermissionManager get() {
    return providePermissionManager(module, applicationProvider.get(), activityMonitorProvider.get());
  }

  public static MyFavoriteThingsModule_ProvidePermissionManagerFactory create(
      MyFavoriteThingsModule module, Provider<BlazeApplication> applicationProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    return new MyFavoriteThingsModule_ProvidePermissionManagerFactory(module, applicationProvider, activityMonitorProvider);
  }

  public static PermissionManager providePermissionManager(MyFavoriteThingsModule instance,
      BlazeApplication application, ActivityMonitor activityMonitor) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionManager(application, activityMonitor));
  }
}
