package io.zalvaro.blaze.chromecast.ready;

/**
 * The fragment component implements this to set ChromecastReadyFragment's injected members.
 */
public interface ChromecastReadyFragment_GeneratedInjector {
  void injectChromecastReadyFragment(ChromecastReadyFragment chromecastReadyFragment);
}
