/*
 * Declares one method that fills a MissingWiFiConnectivityActivity's injected dependencies.
 */
package io.zalvaro.blaze.bootstrap;

public interface MissingWiFiConnectivityActivity_GeneratedInjector {
  void injectMissingWiFiConnectivityActivity(MissingWiFiConnectivityActivity missingWiFiConnectivityActivity);
}
