/*
 * Declares one method that fills a ChromecastActivity's injected dependencies.
 */
package io.zalvaro.blaze.chromecast;

public interface ChromecastActivity_GeneratedInjector {
  void injectChromecastActivity(ChromecastActivity chromecastActivity);
}
