/*
 * Declares the one entry point through which a ChromecastTOSFragment instance receives its
 * injected dependencies.
 */
package io.zalvaro.blaze.chromecast.tos;

public interface ChromecastTOSFragment_GeneratedInjector {
  void injectChromecastTOSFragment(ChromecastTOSFragment chromecastTOSFragment);
}
