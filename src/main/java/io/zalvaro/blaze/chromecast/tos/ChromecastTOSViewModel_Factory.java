/*
 * Builds ChromecastTOSViewModel objects: get takes a ChromecastConfigurationManager from the
 * stored provider and passes it to newInstance, which calls the view model's constructor.
 */
package io.zalvaro.blaze.chromecast.tos;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.source.chromecast.ChromecastConfigurationManager;

public final class ChromecastTOSViewModel_Factory implements Factory<ChromecastTOSViewModel> {
  private final Provider<ChromecastConfigurationManager> chromecastConfigurationManagerProvider;

  private ChromecastTOSViewModel_Factory(
      Provider<ChromecastConfigurationManager> chromecastConfigurationManagerProvider) {
    this.chromecastConfigurationManagerProvider = chromecastConfigurationManagerProvider;
  }

  @Override
  public ChromecastTOSViewModel get() {
    // Each call asks the provider again and constructs a new view model; whether the manager is
    // shared depends on how the provider is scoped.
    return newInstance(chromecastConfigurationManagerProvider.get());
  }

  public static ChromecastTOSViewModel_Factory create(
      Provider<ChromecastConfigurationManager> chromecastConfigurationManagerProvider) {
    return new ChromecastTOSViewModel_Factory(chromecastConfigurationManagerProvider);
  }

  /**
   * Static so a caller already holding a manager can build the view model without a factory.
   */
  public static ChromecastTOSViewModel newInstance(
      ChromecastConfigurationManager chromecastConfigurationManager) {
    return new ChromecastTOSViewModel(chromecastConfigurationManager);
  }
}
