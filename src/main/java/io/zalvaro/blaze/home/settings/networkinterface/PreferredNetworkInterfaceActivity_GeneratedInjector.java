/*
 * The component implements this to fill a PreferredNetworkInterfaceActivity's dependencies.
 */
package io.zalvaro.blaze.home.settings.networkinterface;

public interface PreferredNetworkInterfaceActivity_GeneratedInjector {
  void injectPreferredNetworkInterfaceActivity(
      PreferredNetworkInterfaceActivity preferredNetworkInterfaceActivity);
}
