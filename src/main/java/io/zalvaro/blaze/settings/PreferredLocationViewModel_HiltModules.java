/*
 * Registers PreferredLocationViewModel with Hilt's view model map in two parts. BindsModule maps
 * the class key to the view model, so Hilt can build it with its dependencies. KeyModule puts the
 * same key into the key set that marks the class as a Hilt view model. Both key by class name
 * through a lazy class key.
 */
package io.zalvaro.blaze.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class PreferredLocationViewModel_HiltModules {
  private PreferredLocationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PreferredLocationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PreferredLocationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PreferredLocationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the value is always true.
      return true;
    }
  }
}
