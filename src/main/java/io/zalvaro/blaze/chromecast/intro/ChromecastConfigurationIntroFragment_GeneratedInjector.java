package io.zalvaro.blaze.chromecast.intro;

/**
 * The fragment component implements this to set ChromecastConfigurationIntroFragment's injected members.
 */
public interface ChromecastConfigurationIntroFragment_GeneratedInjector {
  void injectChromecastConfigurationIntroFragment(ChromecastConfigurationIntroFragment chromecastConfigurationIntroFragment);
}
