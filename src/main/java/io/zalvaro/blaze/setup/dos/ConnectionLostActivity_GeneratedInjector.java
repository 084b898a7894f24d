/*
 * Declares how a Hilt component injects the fields of a ConnectionLostActivity.
 */
package io.zalvaro.blaze.setup.dos;

public interface ConnectionLostActivity_GeneratedInjector {
  void injectConnectionLostActivity(ConnectionLostActivity connectionLostActivity);
}
