/*
 * Fills the bootstrapper, connectivityManager and installationManager fields of a
 * MissingWiFiConnectivityActivity from three providers. The static create method stores the
 * providers in a new injector. Each injectMembers call then asks every provider once and hands
 * each result to a matching static setter. The setters assign the activity's fields directly, so
 * those fields cannot be private. The setters can also be called on their own with any value,
 * including null, because they make no check.
 */
package io.zalvaro.blaze.bootstrap;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.utils.network.ConnectivityManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MissingWiFiConnectivityActivity_MembersInjector implements MembersInjector<MissingWiFiConnectivityActivity> {
  // The providers are held for the injector's lifetime, and get() runs on every injectMembers
  // call, so one injector can fill many activities.
  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private MissingWiFiConnectivityActivity_MembersInjector(
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<InstallationManager> installationManagerProvider) {
    this.bootstrapperProvider = bootstrapperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.installationManagerProvider = installationManagerProvider;
  }

  // Reads the providers in a fixed order: bootstrapper, then connectivity manager, then
  // installation manager.
  @Override
  public void injectMembers(MissingWiFiConnectivityActivity instance) {
    injectBootstrapper(instance, bootstrapperProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectInstallationManager(instance, installationManagerProvider.get());
  }

  public static MembersInjector<MissingWiFiConnectivityActivity> create(
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<InstallationManager> installationManagerProvider) {
    return new MissingWiFiConnectivityActivity_MembersInjector(bootstrapperProvider, connectivityManagerProvider, installationManagerProvider);
  }

  public static void injectBootstrapper(MissingWiFiConnectivityActivity instance,
      Bootstrapper bootstrapper) {
    instance.bootstrapper = bootstrapper;
  }

  public static void injectConnectivityManager(MissingWiFiConnectivityActivity instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectInstallationManager(MissingWiFiConnectivityActivity instance,
      InstallationManager installationManager) {
    instance.installationManager = installationManager;
  }
}
