/*
 * Registers LedModeViewModel with Hilt's view model map in two parts. BindsModule maps the class
 * key to the view model binding, and KeyModule adds the same key to the key set.
 */
package io.zalvaro.blaze.home.settings.twix.led;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class LedModeViewModel_HiltModules {
  private LedModeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LedModeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LedModeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks membership; the key is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LedModeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
