/*
 * Creates the ConnectivityManager by calling the stored AndroidUtilsModule with the
 * BlazeApplication, an ActivityMonitor and a PermissionManager. create only stores the module and
 * providers; each get resolves the three providers in that order and passes them to the static
 * provideConnectivityManager, which throws if the module returns null.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.myfavoritethings.common.utils.ActivityMonitor;
import io.zalvaro.myfavoritethings.permission.PermissionManager;

/**
 * The ConnectivityManager here is io.zalvaro.blaze.utils.network's, not android.net's. It depends on
 * the myfavoritethings ActivityMonitor, not the io.zalvaro.blaze.utils one.
 */
public final class AndroidUtilsModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AndroidUtilsModule module;

  private final Provider<BlazeApplication> applicationProvider;

  /**
   * Because Dagger keys bindings by type, this provider is a separate binding from the one whose
   * type AndroidUtilsModule_ProvideActivityMonitorFactory returns.
   */
  private final Provider<ActivityMonitor> activityMonitorProvider;

  /**
   * PermissionManager from io.zalvaro.myfavoritethings.permission, passed straight through to the
   * module method.
   */
  private final Provider<PermissionManager> permissionManagerProvider;

  private AndroidUtilsModule_ProvideConnectivityManagerFactory(AndroidUtilsModule module,
      Provider<BlazeApplication> applicationProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public ConnectivityManager get() {
    // Arguments are evaluated left to right, so if the application provider throws, the monitor
    // and permission providers are not asked.
    return provideConnectivityManager(module, applicationProvider.get(), activityMonitorProvider.get(), permissionManagerProvider.get());
  }

  public static AndroidUtilsModule_ProvideConnectivityManagerFactory create(
      AndroidUtilsModule module, Provider<BlazeApplication> applicationProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new AndroidUtilsModule_ProvideConnectivityManagerFactory(module, applicationProvider, activityMonitorProvider, permissionManagerProvider);
  }

  /**
   * The only null check on this path: a null from the module becomes a NullPointerException here
   * rather than in a later consumer.
   */
  public static ConnectivityManager provideConnectivityManager(AndroidUtilsModule instance,
      BlazeApplication application, ActivityMonitor activityMonitor,
      PermissionManager permissionManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(application, activityMonitor, permissionManager));
  }
}
