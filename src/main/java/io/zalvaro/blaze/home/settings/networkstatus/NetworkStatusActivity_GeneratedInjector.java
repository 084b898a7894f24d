/*
 * The component implements this to fill a NetworkStatusActivity's dependencies.
 */
package io.zalvaro.blaze.home.settings.networkstatus;

public interface NetworkStatusActivity_GeneratedInjector {
  void injectNetworkStatusActivity(NetworkStatusActivity networkStatusActivity);
}
