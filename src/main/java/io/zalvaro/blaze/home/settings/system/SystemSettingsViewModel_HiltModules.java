/*
 * Registers SystemSettingsViewModel in Hilt's view model maps. BindsModule binds the view model
 * into the map keyed by its class. KeyModule adds the same class key with the value true to the
 * key set. Both use LazyClassKey, which keys the entry by class name string.
 */
package io.zalvaro.blaze.home.settings.system;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SystemSettingsViewModel_HiltModules {
  private SystemSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SystemSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SystemSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SystemSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
