/*
 * Registers GeneralSettingsViewModel with Hilt's view model lookup through two Dagger modules that
 * share one class key. KeyModule adds the class to the key set, and BindsModule maps that key to
 * the instance Dagger builds.
 */
package io.zalvaro.blaze.settings.general;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class GeneralSettingsViewModel_HiltModules {
  private GeneralSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GeneralSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the entry's class key is read from this key set.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GeneralSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GeneralSettingsViewModel vm);
  }
}
