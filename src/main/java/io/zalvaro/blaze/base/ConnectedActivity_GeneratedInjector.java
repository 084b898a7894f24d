/*
 * Declares one method that receives a ConnectedActivity to have its fields injected.
 */
package io.zalvaro.blaze.base;

public interface ConnectedActivity_GeneratedInjector {
  void injectConnectedActivity(ConnectedActivity connectedActivity);
}
