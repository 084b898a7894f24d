/*
 * Builds ChromecastViewModel objects from a SourceManager, a ChromecastConfigurationManager and a
 * SavedStateHandle. create wraps three providers in a factory. Each get() call asks every provider
 * once and passes the three values to newInstance, which calls the view model's constructor.
 * newInstance can also be called directly when the values are already at hand, which skips the
 * providers.
 */
package io.zalvaro.blaze.chromecast;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.source.chromecast.ChromecastConfigurationManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChromecastViewModel_Factory implements Factory<ChromecastViewModel> {
  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<ChromecastConfigurationManager> chromecastConfigurationManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ChromecastViewModel_Factory(Provider<SourceManager> sourceManagerProvider,
      Provider<ChromecastConfigurationManager> chromecastConfigurationManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sourceManagerProvider = sourceManagerProvider;
    this.chromecastConfigurationManagerProvider = chromecastConfigurationManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  // Each call builds a new ChromecastViewModel. The arguments keep the constructor's order: source
  // manager, configuration manager, saved state.
  @Override
  public ChromecastViewModel get() {
    return newInstance(sourceManagerProvider.get(), chromecastConfigurationManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static ChromecastViewModel_Factory create(Provider<SourceManager> sourceManagerProvider,
      Provider<ChromecastConfigurationManager> chromecastConfigurationManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ChromecastViewModel_Factory(sourceManagerProvider, chromecastConfigurationManagerProvider, savedStateHandleProvider);
  }

  // Passes its arguments straight through without checking them, so null values reach the
  // constructor unchanged.
  public static ChromecastViewModel newInstance(SourceManager sourceManager,
      ChromecastConfigurationManager chromecastConfigurationManager,
      SavedStateHandle savedStateHandle) {
    return new ChromecastViewModel(sourceManager, chromecastConfigurationManager, savedStateHandle);
  }
}
