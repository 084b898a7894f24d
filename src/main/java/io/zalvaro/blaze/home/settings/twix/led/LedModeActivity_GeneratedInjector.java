/*
 * Contract through which a component injects a LedModeActivity; Hilt_LedModeActivity.inject calls
 * it once per instance.
 */
package io.zalvaro.blaze.home.settings.twix.led;

public interface LedModeActivity_GeneratedInjector {
  void injectLedModeActivity(LedModeActivity ledModeActivity);
}
