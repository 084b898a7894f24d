package io.zalvaro.blaze.chromecast.ready;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ChromecastReadyViewModel_HiltModules {
  private ChromecastReadyViewModel_HiltModules() {
  }

  /**
   * Puts ChromecastReadyViewModel into the view model map under its class key, so the Hilt view model factory
   * can build it.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChromecastReadyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChromecastReadyViewModel vm);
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
    @LazyClassKey(ChromecastReadyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
