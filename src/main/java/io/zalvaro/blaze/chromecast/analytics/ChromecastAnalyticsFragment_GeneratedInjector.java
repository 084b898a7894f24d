/*
 * Declares one method that fills a ChromecastAnalyticsFragment's injected dependencies.
 */
package io.zalvaro.blaze.chromecast.analytics;

public interface ChromecastAnalyticsFragment_GeneratedInjector {
  void injectChromecastAnalyticsFragment(ChromecastAnalyticsFragment chromecastAnalyticsFragment);
}
