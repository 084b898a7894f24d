/*
 * Declares the one call a component uses to inject a SourceLatencyActivity.
 */
package io.zalvaro.blaze.home.settings.sources.latency;

public interface SourceLatencyActivity_GeneratedInjector {
  void injectSourceLatencyActivity(SourceLatencyActivity sourceLatencyActivity);
}
