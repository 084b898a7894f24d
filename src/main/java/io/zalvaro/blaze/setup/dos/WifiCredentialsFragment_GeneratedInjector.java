/*
 * Declares one method that fills the injected fields of a WifiCredentialsFragment.
 */
package io.zalvaro.blaze.setup.dos;

public interface WifiCredentialsFragment_GeneratedInjector
{
  void injectWifiCredentialsFragment(WifiCredentialsFragment wifiCredentialsFragment);
}
