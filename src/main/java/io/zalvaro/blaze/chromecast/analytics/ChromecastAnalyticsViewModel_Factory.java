/*
 * Builds ChromecastAnalyticsViewModel objects around a single ChromecastConfigurationManager.
 * create wraps the provider in a factory. Every get() asks the provider once and hands the value
 * to newInstance, which calls the constructor, so each get() returns a new view model. newInstance
 * skips the provider and passes its argument through unchecked.
 */
package io.zalvaro.blaze.chromecast.analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.source.chromecast.ChromecastConfigurationManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChromecastAnalyticsViewModel_Factory implements Factory<ChromecastAnalyticsViewModel> {
  // Read on each get() call, never at construction.
  private final Provider<ChromecastConfigurationManager> chromecastConfigurationManagerProvider;

  private ChromecastAnalyticsViewModel_Factory(
      Provider<ChromecastConfigurationManager> chromecastConfigurationManagerProvider) {
    this.chromecastConfigurationManagerProvider = chromecastConfigurationManagerProvider;
  }

  @Override
  public ChromecastAnalyticsViewModel get() {
    return newInstance(chromecastConfigurationManagerProvider.get());
  }

  public static ChromecastAnalyticsViewModel_Factory create(
      Provider<ChromecastConfigurationManager> chromecastConfigurationManagerProvider) {
    return new ChromecastAnalyticsViewModel_Factory(chromecastConfigurationManagerProvider);
  }

  public static ChromecastAnalyticsViewModel newInstance(
      ChromecastConfigurationManager chromecastConfigurationManager) {
    return new ChromecastAnalyticsViewModel(chromecastConfigurationManager);
  }
}
