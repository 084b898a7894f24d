/*
 * Fills a PermissionFragment's setup, permission and connectivity managers. create holds three
 * providers unchanged. injectMembers asks each provider once per call and writes the result
 * through a matching static setter. No fields above the fragment's own class are set.
 */
package io.zalvaro.blaze.setup.dos;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager;
import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.myfavoritethings.permission.PermissionManager;

/**
 * The three provider fields are final and set only by the private constructor reached through
 * create.
 */
public final class PermissionFragment_MembersInjector implements MembersInjector<PermissionFragment> {
  private final Provider<BlazeSetupManager> setupManagerProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private PermissionFragment_MembersInjector(Provider<BlazeSetupManager> setupManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.setupManagerProvider = setupManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public void injectMembers(PermissionFragment instance) {
    // Order is setup, permission, then connectivity; if a get call throws, the fields after it are
    // not assigned.
    injectSetupManager(instance, setupManagerProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
  }

  public static MembersInjector<PermissionFragment> create(
      Provider<BlazeSetupManager> setupManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new PermissionFragment_MembersInjector(setupManagerProvider, permissionManagerProvider, connectivityManagerProvider);
  }

  /**
   * Each static setter writes one field directly and performs no checks, so callers may set a
   * single field without building an injector.
   */
  public static void injectSetupManager(PermissionFragment instance,
      BlazeSetupManager setupManager) {
    instance.setupManager = setupManager;
  }

  public static void injectPermissionManager(PermissionFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectConnectivityManager(PermissionFragment instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }
}
