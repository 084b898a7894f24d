/*
 * Registers ChromecastViewModel with Hilt's view model map through two Dagger modules keyed by the
 * view model's class. BindsModule puts the injected instance into the map as a ViewModel, and
 * KeyModule adds the class to the key set that marks it as available.
 */
package io.zalvaro.blaze.chromecast;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ChromecastViewModel_HiltModules {
  private ChromecastViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChromecastViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChromecastViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChromecastViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
