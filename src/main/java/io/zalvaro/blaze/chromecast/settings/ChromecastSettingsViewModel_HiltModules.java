package io.zalvaro.blaze.chromecast.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ChromecastSettingsViewModel_HiltModules {
  private ChromecastSettingsViewModel_HiltModules() {
  }

  /**
   * Puts ChromecastSettingsViewModel into the view model map under its class key, so the Hilt view model factory
   * can build it.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChromecastSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChromecastSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Records that the key exists; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ChromecastSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
