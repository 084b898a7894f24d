/*
 * Supplies WifiCredentialsFragment's connectivityManager from a Dagger Provider. Each
 * injectMembers call fetches one value and assigns it through the static helper, which can also be
 * called on its own to set the field.
 */
package io.zalvaro.blaze.setup;

import dagger.MembersInjector;

import io.zalvaro.blaze.utils.network.ConnectivityManager;

import javax.inject.Provider;

public final class WifiCredentialsFragment_MembersInjector implements MembersInjector<WifiCredentialsFragment> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public WifiCredentialsFragment_MembersInjector(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static MembersInjector<WifiCredentialsFragment> create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new WifiCredentialsFragment_MembersInjector(connectivityManagerProvider);
  }

  @Override
  public void injectMembers(WifiCredentialsFragment instance) {
    // get() runs on every call, so repeated injection may hand over a different instance unless
    // the provider is scoped.
    injectConnectivityManager(instance, connectivityManagerProvider.get());
  }

  public static void injectConnectivityManager(WifiCredentialsFragment instance,
      ConnectivityManager connectivityManager) {
    // Stores the argument as given, null included; the field must be visible to this package for
    // this to compile.
    instance.connectivityManager = connectivityManager;
  }
}
