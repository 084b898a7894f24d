/*
 * Declares one method that fills the injected fields of a WifiInstructionsActivity.
 */
package io.zalvaro.blaze.setup.dos;

public interface WifiInstructionsActivity_GeneratedInjector
{
  void injectWifiInstructionsActivity(WifiInstructionsActivity wifiInstructionsActivity);
}
