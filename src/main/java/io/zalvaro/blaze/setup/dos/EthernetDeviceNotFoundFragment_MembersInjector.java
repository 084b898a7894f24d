/*
 * Dagger members injector that fills the connectivityManager field of an
 * EthernetDeviceNotFoundFragment. injectMembers asks the provider for a value on each call and
 * passes it to the static setter.
 */
package io.zalvaro.blaze.setup.dos;

import dagger.MembersInjector;

import io.zalvaro.blaze.utils.network.ConnectivityManager;

import javax.inject.Provider;

/**
 * Sets connectivityManager on EthernetDeviceNotFoundFragment. The type is
 * io.zalvaro.blaze.utils.network.ConnectivityManager, not Android's class.
 */
public final class EthernetDeviceNotFoundFragment_MembersInjector implements MembersInjector<EthernetDeviceNotFoundFragment> {
  /**
   * Asked once per injectMembers call; whether it returns a shared or new instance depends on how
   * the binding is scoped.
   */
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
    injectConnectivityManager(instance, connectivityManagerProvider.get());
  }

  /**
   * Static so a caller that already holds a value can set the field without a provider; the field
   * must not be private.
   */
  public static void injectConnectivityManager(EthernetDeviceNotFoundFragment instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }
}
