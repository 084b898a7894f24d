/*
 * Gives a WifiCredentialsFragment its ConnectivityManager by calling the one stored provider on
 * every injectMembers call.
 */
package io.zalvaro.blaze.setup.dos;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.utils.network.ConnectivityManager;

public final class WifiCredentialsFragment_MembersInjector implements MembersInjector<WifiCredentialsFragment> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private WifiCredentialsFragment_MembersInjector(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public void injectMembers(WifiCredentialsFragment instance) {
    // Each call makes a new get request, so repeated injection repeats the request and overwrites
    // the field.
    injectConnectivityManager(instance, connectivityManagerProvider.get());
  }

  public static MembersInjector<WifiCredentialsFragment> create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new WifiCredentialsFragment_MembersInjector(connectivityManagerProvider);
  }

  /**
   * Assigns the value as given, null included, straight into the fragment's field.
   */
  public static void injectConnectivityManager(WifiCredentialsFragment instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }
}
