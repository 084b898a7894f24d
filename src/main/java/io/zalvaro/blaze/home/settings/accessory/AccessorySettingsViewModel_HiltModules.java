/*
 * Registers AccessorySettingsViewModel in Hilt's view model map. BindsModule maps the class key to
 * the instance, typed as a ViewModel. KeyModule puts the same key into the key set with the value
 * true, so Hilt can tell the class is an injectable view model.
 */
package io.zalvaro.blaze.home.settings.accessory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class AccessorySettingsViewModel_HiltModules {
  private AccessorySettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccessorySettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AccessorySettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccessorySettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
