package io.zalvaro.blaze.chromecast.intro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ChromecastConfigurationIntroViewModel_HiltModules {
  private ChromecastConfigurationIntroViewModel_HiltModules() {
  }

  /**
   * Puts ChromecastConfigurationIntroViewModel into the view model map under its class key, so the Hilt view model factory
   * can build it.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChromecastConfigurationIntroViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChromecastConfigurationIntroViewModel vm);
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
    @LazyClassKey(ChromecastConfigurationIntroViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
