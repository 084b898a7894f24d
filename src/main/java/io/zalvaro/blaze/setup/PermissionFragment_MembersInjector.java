/*
 * Injects three dependencies into PermissionFragment for Dagger: a setup manager, a permission
 * manager and the app's own ConnectivityManager. Providers are stored at construction, either
 * directly or through create. injectMembers reads each once, in the order setup, permission,
 * connectivity, and stores them through the public static helpers. All three fields are declared
 * on the fragment itself, so no base-class injector is involved.
 */
package io.zalvaro.blaze.setup;

import dagger.MembersInjector;

import io.zalvaro.blaze.setup.utils.BlazeSetupManager;
import io.zalvaro.blaze.setup.utils.PermissionManager;
import io.zalvaro.blaze.utils.network.ConnectivityManager;

import javax.inject.Provider;

public final class PermissionFragment_MembersInjector implements MembersInjector<PermissionFragment> {
  private final Provider<BlazeSetupManager> setupManagerProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  /**
   * ConnectivityManager here is the type imported from io.zalvaro.blaze.utils.network, not Android's
   * system service class.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public PermissionFragment_MembersInjector(Provider<BlazeSetupManager> setupManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.setupManagerProvider = setupManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static MembersInjector<PermissionFragment> create(
      Provider<BlazeSetupManager> setupManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new PermissionFragment_MembersInjector(setupManagerProvider, permissionManagerProvider, connectivityManagerProvider);
  }

  @Override
  public void injectMembers(PermissionFragment instance) {
    // If an earlier provider throws, the later fields are not assigned; each call to injectMembers
    // reads all three providers again.
    injectSetupManager(instance, setupManagerProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
  }

  public static void injectSetupManager(PermissionFragment instance,
      BlazeSetupManager setupManager) {
    instance.setupManager = setupManager;
  }

  public static void injectPermissionManager(PermissionFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  /**
   * Takes the app's ConnectivityManager type, so passing Android's system service of the same
   * simple name will not compile.
   */
  public static void injectConnectivityManager(PermissionFragment instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }
}
