package io.zalvaro.blaze.chromecast.settings;

/**
 * The fragment component implements this to set ChromecastSettingsFragment's injected members.
 */
public interface ChromecastSettingsFragment_GeneratedInjector {
  void injectChromecastSettingsFragment(ChromecastSettingsFragment chromecastSettingsFragment);
}
