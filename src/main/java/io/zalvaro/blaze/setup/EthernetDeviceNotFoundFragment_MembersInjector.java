/*
 * Gives an EthernetDeviceNotFoundFragment its connectivityManager, using a Dagger Provider. The
 * constructor or create stores the provider. injectMembers gets an instance from it on each call
 * and passes it to the static setter.
 */
package io.zalvaro.blaze.setup;

import dagger.MembersInjector;

import io.zalvaro.blaze.utils.network.ConnectivityManager;

import javax.inject.Provider;

/**
 * ConnectivityManager here is the io.zalvaro.blaze.utils.network type, not the Android system
 * service, so the provider must supply that class.
 */
public final class EthernetDeviceNotFoundFragment_MembersInjector implements MembersInjector<EthernetDeviceNotFoundFragment> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public EthernetDeviceNotFoundFragment_MembersInjector(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static MembersInjector<EthernetDeviceNotFoundFragment> create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new EthernetDeviceNotFoundFragment_MembersInjector(connectivityManagerProvider);
  }

  @Override
  public void injectMembers(EthernetDeviceNotFoundFragment instance) {
    // Calls get() again on every injection, so whether the fragment shares a manager depends on
    // the provider's scope.
    injectConnectivityManager(instance, connectivityManagerProvider.get());
  }

  public static void injectConnectivityManager(EthernetDeviceNotFoundFragment instance,
      ConnectivityManager connectivityManager) {
    // Direct field write, so the field must not be private. A null value is stored as given.
    instance.connectivityManager = connectivityManager;
  }
}
