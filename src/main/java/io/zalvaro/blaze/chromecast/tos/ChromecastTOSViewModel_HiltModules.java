/*
 * Registers ChromecastTOSViewModel in Hilt's view-model map through two Dagger modules keyed by
 * its class: BindsModule maps that key to the view model as a ViewModel, and KeyModule puts the
 * same key into the key set with the value true.
 */
package io.zalvaro.blaze.chromecast.tos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ChromecastTOSViewModel_HiltModules {
  /**
   * Only holds the nested modules; never instantiated.
   */
  private ChromecastTOSViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChromecastTOSViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChromecastTOSViewModel input);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChromecastTOSViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
